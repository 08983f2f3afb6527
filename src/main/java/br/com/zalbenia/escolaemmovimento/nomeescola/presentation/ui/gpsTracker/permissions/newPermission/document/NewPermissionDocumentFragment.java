/*
 * Screen where the user types a document number, looks up a GPS-tracker user by it, and then opens
 * the permission details screen. A search click checks the input length and calls searchDocument,
 * which shows a progress message and queries GpsTrackerService. Both callbacks build a bundle with
 * the document, the permanent flag and the found user (or null), then launch the details menu
 * item. Views and the service are bound in onCreateView, so they are ready before any click.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.document;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ContentWrapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsLoggedUser;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details.NewPermissionDetailsFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.HashMap;

public final class NewPermissionDocumentFragment extends BaseFragment  {


    /**
     * Companion points at the same Factory object as FACTORY.
     */
    public static final Factory FACTORY = new Factory();
    public static final Factory Companion = FACTORY;

    @BindView(br.com.eem.colegiovip.R.id.permission_document_et_document)
    public EditText mDocument;
    public GpsTrackerService gpsTrackerService;
    /**
     * Intent extra key whose boolean is copied into permanent in onCreateView and passed on to the
     * details screen.
     */
    private static String permanentExtraKey = "EXTRA_PERMANENT";
    private boolean permanent;
    private Unbinder unbinder;
    private HashMap viewCache;

    @OnClick({R.id.permission_document_btn_search})
    public final void OnClickBuscar(View view) {
        // A CPF has exactly 11 digits
        if (mDocument.getText().toString().length() == 11) {
            searchDocument(mDocument.getText().toString());
        } else {
            Toast toast = Toast.makeText(this.getContext(), getString(R.string.cpf_text), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(br.com.eem.colegiovip.R.layout.permission_new_document, container, false);

        // The hosting activity's intent must carry extras, since permanent is read from them
        // below.
        Bundle args = this.getActivity().getIntent().getExtras();
        // Views are bound and the GPS tracker service injected here, before the view is returned,
        // so a later search click finds both ready.
        unbinder = ButterKnife.bind(this, view);
        injectDependencies();
        permanent = args.getBoolean(permanentExtraKey);

        return view;
    }

    private void injectDependencies() {
        DaggerNewPermissionDocumentComponent.builder()
                .appComponent(getToolbarHelper())
                .module(new NewPermissionDocumentModule())
                .build()
                .inject(this);
    }


    public final void showToast(String message) {
        Toast toast = Toast.makeText(this.getContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 20);
        toast.show();
    }

    public final void searchDocument(String documentNumber) {
        showMessage(getString(R.string.searching));

        // A final copy, so the anonymous callback can capture the number and pass it on.
        final String document = documentNumber;

        gpsTrackerService.fetchUserByDocument(document, new Callback<ContentWrapper>() {


            @Override
            public void onSuccess(ContentWrapper content) {
                // conteudo is the looked-up user; the progress indicator is hidden only after the
                // details screen has been launched.
                openPermissionDetails(document, content.conteudo);
                hideProgress();
            }


            @Override
            public void onError(Exception ex) {
                showToast(getString(R.string.cpf_not_found));
                // A failed lookup still opens the details screen, with the typed document and no
                // user.
                openPermissionDetails(document, null);
                hideProgress();
            }
        });
    }

    public final void openPermissionDetails(String documentNumber, GpsLoggedUser gpsLoggedUser) {
        Bundle bundle = FACTORY.createBundle();
        bundle.putString(NewPermissionDetailsFragment.Companion.getDocumentExtraKey(), documentNumber);
        bundle.putBoolean(NewPermissionDetailsFragment.Companion.getPermanentExtraKey(), permanent);
        // The user must be Parcelable for this cast; the null user from the error path passes
        // through as null.
        bundle.putParcelable(NewPermissionDetailsFragment.Companion.getUserExtraKey(), (Parcelable) gpsLoggedUser) ;
        // The details screen is reached as the menu item NEW_PERMISSION_DETAILS, carrying the
        // bundle built above.
        ActivityLauncher.openMenuActivityWithFlags(this.getActivity(), new MenuItem("NEW_PERMISSION_DETAILS"), bundle, false, true);
    }

    public final void showMessage(String message) {
        // Shows the progress indicator with the message; hideProgress clears it after either
        // lookup callback.
        showProgress(true, false, message);
    }

    public final void hideProgress() {
        setLoading2(false);
    }


    @Override
    public void onStart() {

        super.onStart();
    }


    public static final class Factory {
        private Factory() {
        }


        public final NewPermissionDocumentFragment newInstance() {
            return new NewPermissionDocumentFragment();
        }

        public final Bundle createBundle() {
            return new Bundle();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

}
