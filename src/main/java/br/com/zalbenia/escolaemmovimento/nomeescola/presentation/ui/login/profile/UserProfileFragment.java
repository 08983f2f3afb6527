/*
 * Shows the logged-in user's profile header and client list. onCreateView binds the RecyclerView
 * and injects the LoginPresenter through a Dagger component. It then builds the adapter, using a
 * new AppConfig if nothing has arrived yet. onResume registers this fragment as the presenter's
 * view and, until resources have been received, asks it to log in. The presenter answers through
 * showResources or showError; both store the AppConfig and push its clients into the adapter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.DaggerPresenterComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class UserProfileFragment extends BaseFragment implements LoginContract.LoginView {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public LoginContract.LoginPresenter presenter;
    public UserProfileAdapter adapter;

    private Unbinder unbinder;
    private AppConfig resources;


    public static UserProfileFragment newInstance() {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        AppConfig res;
        // A new AppConfig is used before the presenter has replied, so the list starts with
        // whatever clients that object holds.
        res = resources != null ? resources : new AppConfig();
        bindResources(res);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    private void bindResources(AppConfig resources) {
        // The first call creates the adapter with the session's current user. Later calls only
        // replace the client list, and setClients removes that list's first entry.
        if (adapter == null) {
            User user = SessionManager.getInstance(getActivity()).getCurrentUser();
            adapter = new UserProfileAdapter(user, resources.getClients());
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setClients(resources.getClients());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is set on every resume, before any login attempt, so replies reach this
        // fragment.
        presenter.setView(this);
        if(resources == null){
            // Once resources are stored, coming back to the fragment does not start another
            // attempt.
            presenter.attemptLogin(getUser(), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.user_profile_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Injection runs before setupRecyclerView, and it must set the presenter field before
        // onResume uses it.
        DaggerPresenterComponent
                .builder()
                .presenterModule(new PresenterModule(getActivity()))
                .appComponent(this.getToolbarHelper())
                .build()
                .inject(this);

        setupRecyclerView();

        return rootView;
    }

    @Override
    public void showResources(AppConfig resources) {
        this.resources = resources;
        bindResources(resources);
    }

    @Override
    public void showError(Exception e, AppConfig resources) {
        // An error still carries an AppConfig, and its clients are shown the same way as after a
        // successful reply.
        this.resources = resources;
        bindResources(resources);
    }

    @Override
    public void showUpgradeDialog(boolean isWarning, String message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
