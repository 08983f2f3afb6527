/*
 * Lets a user submit a registration form when the login permissions allow it. The permissions
 * arrive as a Parceler extra in the fragment arguments. onViewCreated unwraps them and shows
 * either the form, backed by an AddUserAdapter built from the add_user_fields array, or a disabled
 * message taken from the permissions. Choosing the save item turns the adapter values into a User.
 * A null result turns on field errors; otherwise a progress dialog opens and
 * userService.refreshProfile is called with this fragment as both the response listener and the
 * exception callback. userService is assigned from outside by AddUserFragment_MembersInjector and
 * must be set before saving or pausing.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.addUser;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.UserFormField;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base.ProgressDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DialogUtils;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;

import org.parceler.Parcels;

public class AddUserFragment extends BaseFragment
        implements ExceptionCallback, Response.Listener<String> {

    @BindView(R.id.add_user_form)
    public View mForm;

    @BindView(R.id.add_user_cant_register_message)
    public View mErrorMessage;

    /**
     * One annotation covers four fields; the binding class assigns each from its own id (title,
     * then steps one to three).
     */
    @BindView(R.id.add_user_steps_to_register_title)
    public TextView mTitle, mOpOne, mOpTwo, mOpThree;

    @BindView(R.id.add_user_recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Field ids for the form. The same array sizes the adapter and maps its values back in
     * buildUser, so their positions match.
     */
    @BindArray(R.array.add_user_fields)
    public int[] mUserFieldNames;

    public UserProfileService userService;

    private AddUserAdapter adapter;
    /**
     * Null until onViewCreated reads the arguments. It decides both whether the save item is
     * visible and which panel is shown.
     */
    private LoginPermissions permissions;

    public AddUserFragment() {
    }

    public static AddUserFragment newInstance(Bundle arguments) {
        AddUserFragment fragment = new AddUserFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View myView = inflater.inflate(R.layout.add_user_fragment, container, false);
        ButterKnife.bind(this, myView);
        getToolbarHelper().inject(this);
        return myView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem saveMenu = menu.findItem(R.id.action_save);
        // Before the permissions are loaded, the item keeps the visibility given in the menu
        // resource. After that it is shown only when getCanAddUser is true.
        if (saveMenu != null && permissions != null) {
            saveMenu.setVisible(permissions.getCanAddUser());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.add_user_menu, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the permissions stay null and neither panel is switched, so the
        // layout's default visibility remains.
        if (getArguments() != null) {
            Parcelable permissionParcelable = getArguments().getParcelable("EXTRA_PERMISSION_ADD_USER");
            LoginPermissions permissions = Parcels.unwrap(permissionParcelable);
            updatePermissions(permissions);
        }
    }

    private void updatePermissions(LoginPermissions permissions) {
        this.permissions = permissions;
        // A null permissions object is treated like one that denies adding users.
        if (this.permissions != null && this.permissions.getCanAddUser()) {
            showForm();
        } else {
            showErrorMessage();
        }
    }

    private void showForm() {
        mForm.setVisibility(View.VISIBLE);
        mErrorMessage.setVisibility(View.GONE);
        showFormContent();
    }

    private void showErrorMessage() {
        mForm.setVisibility(View.GONE);
        mErrorMessage.setVisibility(View.VISIBLE);
        showDisabledMessage();
    }

    private void showDisabledMessage() {
        // With null permissions the title keeps its layout text. Otherwise the getMessageDisable
        // text is rendered as HTML, its links are made clickable, and the three step lines are
        // hidden.
        if (permissions != null) {
            mTitle.setText(Html.fromHtml(permissions.getMessageDisable()));
            mTitle.setMovementMethod(LinkMovementMethod.getInstance());
            mOpOne.setVisibility(View.GONE);
            mOpTwo.setVisibility(View.GONE);
            mOpThree.setVisibility(View.GONE);
        }
    }

    private void showFormContent() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter exists only after showForm runs; buildUser and showValidationErrors use it.
        adapter = new AddUserAdapter(mUserFieldNames);
        mRecyclerView.setAdapter(adapter);
    }

    public User buildUser() {
        String[] values = adapter.getValues();
        return UserFormField.buildUser(values, mUserFieldNames);
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);
        int itemId = item.getItemId();
        if (itemId == R.id.action_save) {
            saveUser();
        }
    }

    private void saveUser() {

        User user = buildUser();
        if (user == null) {
            // A null user means validation failed, so the form is redrawn with errors instead of
            // sending anything.
            showValidationErrors();
        } else {
            listener.showDialog(ProgressDialogFragment.newInstance(getResources().getString(R.string.loading_data), false));
            // Passing this twice routes success to onResponse and failure to onExceptionResponse.
            userService.refreshProfile(user, this, this);
        }

    }

    @Override
    public void onResponse(String response) {
        showSuccessDialog(response);
    }

    public void showSuccessDialog(String response) {
        if (isUnavailable()) {
            return;
        }
        // Closes the dialog under the DIALOG_MESSAGE tag before showing the success message.
        listener.dismissDialog("DIALOG_MESSAGE");
        DialogUtils.showStringResourceDialog(getActivity(),
                getString(R.string.app_name),
                null,
                R.string.add_user_success,
                R.string.dialog_message_confirm,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On confirm, the session's current user is sent to updateProfile with
                        // callbacks that ignore both the result and any error. The splash screen
                        // is then started and this activity is finished. With no current user,
                        // only the restart happens.
                        if (getActivity() != null) {
                            Response.Listener<String> responseListener = new Response.Listener<String>() {

                                @Override
                                public void onResponse(String response) {
                                    // do nothing
                                }

                            };
                            ExceptionCallback exceptionCallback = new ExceptionCallback() {

                                @Override
                                public void onExceptionResponse(Exception exception) {
                                    // do nothing
                                }
                            };

                            if (SessionManager.getInstance(getActivity()).getCurrentUser() != null) {
                                userService.updateProfile(SessionManager.getInstance(getActivity()).getCurrentUser(), responseListener, exceptionCallback);
                            }

                            SplashScreenActivity.start(getActivity());
                            getActivity().finish();
                        }
                    }
                }).show();

    }

    /**
     * Failure path of refreshProfile: unless isUnavailable() is true, closes the DIALOG_MESSAGE
     * dialog and passes the exception to the listener's showError.
     */
    @Override
    public void onExceptionResponse(Exception exception) {
        if (isUnavailable()) {
            return;
        }
        listener.dismissDialog("DIALOG_MESSAGE");
        listener.showError(exception);
    }

    private void showValidationErrors() {
        adapter.setErrorsEnabled(true);
        // A full redraw is needed because errors are evaluated only inside ViewHolder.bind.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        // Dismissing the dialog and calling clearProfile happen before super.onPause on every
        // pause, including one that occurs while a save request is pending.
        listener.dismissDialog("DIALOG_MESSAGE");
        userService.clearProfile();
        super.onPause();
    }
}
