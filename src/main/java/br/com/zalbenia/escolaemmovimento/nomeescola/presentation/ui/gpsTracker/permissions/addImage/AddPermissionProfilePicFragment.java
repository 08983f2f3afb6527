/*
 * Shows one pick-up authorization with the person's photo, name, student and type, plus buttons to
 * change the photo and to revoke. onCreateView reads the permission from the arguments or builds
 * an empty one, builds the Dagger component with it, then binds and fills the views. The
 * presenters attach on resume and detach on pause. A photo change runs from the gallery through
 * the crop activity to onActivityResult; the file-search presenter then reports the file to
 * onFileSelected, which passes it to the main presenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermissionStudent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermissionUser;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.injection.AddPermissionProfilePicModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.injection.DaggerAddPermissionProfilePicComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.images.cropImage.CropImageActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import com.google.android.material.snackbar.Snackbar;

import org.parceler.Parcels;

/**
 * Details of a pick-up authorization: the photo of the authorized person can be changed and the authorization revoked.
 */
public final class AddPermissionProfilePicFragment extends BaseFragment
        implements AddPermissionProfilePicContract.View, SearchFilesContract.FileSearchListener {

    /**
     * Static holder of the factory methods, reached as AddPermissionProfilePicFragment.Companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * Public so the generated members injector can assign them; both stay null until
     * injectDependencies runs in onCreateView.
     */
    public AddPermissionProfilePicContract.Presenter mPresenter;
    public SearchFilesContract.FileSearchPresenter mSearchFilePresenter;

    private ImageView mPhotoImage;
    private TextView mNameTxv;
    private TextView mStudentTxv;
    private TextView mTypeTxv;

    private void injectDependencies(GpsUserPermission permission) {
        // Must run before any presenter use; the current user, this permission and the context go
        // into the module that builds the presenter.
        DaggerAddPermissionProfilePicComponent.builder()
                .appComponent(getToolbarHelper())
                .presenterModule(new PresenterModule(getContext()))
                .addPermissionProfilePicModule(new AddPermissionProfilePicModule(getUser(), permission, getContext()))
                .build()
                .inject(this);
    }

    private void attachPresenters() {
        mPresenter.attachView(this);
        // Set before attachView on every attach, since this method runs again on each resume and
        // each activity result.
        mSearchFilePresenter.setMultipleSelection(false);
        mSearchFilePresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.add_permission_profile_pic_fragment, container, false);

        // The arguments carry a Parceler-wrapped permission under the key Companion.newInstance
        // writes.
        GpsUserPermission permission = null;
        if (getArguments() != null) {
            permission = Parcels.unwrap(getArguments().getParcelable("EXTRA_PERMISSION"));
        }
        // With no arguments, an empty permission with empty user and student objects goes to the
        // module and to showPermission.
        if (permission == null) {
            permission = new GpsUserPermission();
            permission.user = new GpsUserPermissionUser();
            permission.student = new GpsUserPermissionStudent();
        }
        injectDependencies(permission);

        mPhotoImage = view.findViewById(R.id.add_permission_photo);
        mNameTxv = view.findViewById(R.id.add_permission_name);
        mStudentTxv = view.findViewById(R.id.add_permission_student);
        mTypeTxv = view.findViewById(R.id.add_permission_type);
        view.findViewById(R.id.add_permission_change_photo_btn).setOnClickListener(v -> onChangePhotoClick());
        view.findViewById(R.id.add_permission_revoke_btn).setOnClickListener(v -> mPresenter.revokePermission());

        // The views are filled right away from the argument copy, without waiting for the
        // presenter.
        showPermission(permission);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the detach in onPause, so the presenters hold this view only while the
        // fragment is resumed.
        attachPresenters();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.detachView();
        mSearchFilePresenter.detachView();
        // Hides any progress indicator left on screen when the fragment leaves the foreground.
        setLoading2(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results arrive before onResume, while the presenters are still detached from
        // onPause, so they are attached first.
        attachPresenters();
        // The search presenter handles the gallery or crop result and answers through this
        // listener's methods, such as startCrop and onFileSelected.
        mSearchFilePresenter.handleActivityResult(getContext(), requestCode, resultCode, data);
    }

    private void onChangePhotoClick() {
        // The gallery opens only when the presenter allows a change; otherwise the tap is ignored.
        if (mPresenter.canChangePicture()) {
            mSearchFilePresenter.openGallery();
        }
    }

    @Override
    public void showProgress(boolean show) {
        setLoading2(show);
    }

    @Override
    public void showPermission(GpsUserPermission permission) {
        // Skips the update once the fragment has no context, which the image loader needs.
        if (getContext() == null) {
            return;
        }
        mNameTxv.setText(permission.user != null ? permission.user.name : null);
        mStudentTxv.setText(permission.student != null ? permission.student.name : null);
        // Any type other than PERMANENT, including null, shows the temporary label; calling equals
        // on the constant means a null type causes no exception.
        mTypeTxv.setText(GpsUserPermission.PERMANENT.equals(permission.type)
                ? R.string.permission_perm_btn_title : R.string.permission_temp_btn_title);
        // A null user passes a null URL, with the placeholder drawable as the fallback image.
        ImageUtils.loadCircularPlaceholderImage(permission.user != null ? permission.user.imageUrl : null,
                mPhotoImage, R.drawable.person_placeholder, getContext());
    }

    @Override
    public void showUpdateSuccess() {
        // Reuses the snackbar method with the success message.
        showErrorSnackbar(R.string.update_photo_success, true);
    }

    @Override
    public void showError(Exception exception) {
        // listener comes from the base fragment; without one, the error is not shown.
        if (listener != null) {
            listener.showError(exception);
        }
    }

    @Override
    public void showErrorSnackbar(int messageRes, boolean success) {
        // Without a view the fragment is gone, so no snackbar is shown.
        if (getView() != null) {
            Snackbar.make(getView(), messageRes, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFileSelected(FileData fileData) {
        mPresenter.onFileSelected(fileData);
    }

    @Override
    public void startIntent(Intent intent, int requestCode) {
        // Starts only when some activity resolves the intent, avoiding ActivityNotFoundException;
        // otherwise the request is skipped.
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void startCrop(Uri uri, int requestCode) {
        // true fixes the aspect ratio, so the crop returns a centered square, and the same request
        // code comes back to onActivityResult.
        CropImageActivity.start((Activity) getActivity(), uri, true, requestCode);
    }

    @Override
    public void showErrorDialog(Exception e) {
        showError(e);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the argument bundle that onCreateView reads; pass it to the other newInstance.
         */
        public final Bundle newInstance(GpsUserPermission permission, boolean fromEntrance) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_PERMISSION", Parcels.wrap(permission));
            bundle.putBoolean("EXTRA_FROM_ENTRANCE", fromEntrance);
            return bundle;
        }

        /**
         * Second step of the two; e.g. Companion.newInstance(Companion.newInstance(permission,
         * false)) gives a ready fragment.
         */
        public final BaseFragment newInstance(Bundle bundle) {
            AddPermissionProfilePicFragment fragment = new AddPermissionProfilePicFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
