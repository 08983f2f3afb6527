/*
 * Screen that shows the user's profile picture and replaces it with an image the user picks.
 * onCreateView takes the user from the EXTRA_USER argument, or from the session when the argument
 * is missing, then binds the views, injects both presenters through Dagger and shows the current
 * picture. A button tap first asks the presenter whether a change is allowed, then goes through
 * the storage permission flow in ChangeProfilePicPermissionsKt, which opens the file chooser. The
 * chosen file reaches onFileSelected and goes to the presenter for upload. Both presenters are
 * attached in onResume and detached in onPause, and they are attached again before activity
 * results and permission results are forwarded.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.images.cropImage.CropImageActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.injection.ChangeProfilePicModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.injection.DaggerChangeProfilePicComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import permissions.dispatcher.PermissionRequest;

import org.parceler.Parcels;

import java.util.HashMap;

public final class ChangeProfilePicFragment extends BaseFragment implements ChangeImageContract.ChangeImageView, SearchFilesContract.FileSearchListener {

    /**
     * Both names refer to the same Factory instance, so either can be used to create the fragment.
     */
    public static final Factory FACTORY = new Factory(null);
    public static final Factory Companion = FACTORY;
    public ChangeImageContract.ChangeImagePresenter mPresenter;
    public SearchFilesContract.FileSearchPresenter mSearchFilePresenter;
    @BindView(R.id.change_profile_pic_image)
    public ImageView mProfilePicImage;
    @BindView(R.id.change_profile_pic_btn)
    public Button mChangePicBtn;
    private Unbinder unbinder;

    private HashMap viewCache;

    /**
     * Fills mPresenter and mSearchFilePresenter through the generated members injector. It must
     * run before any presenter access, and it depends on the view fields being bound first, since
     * onCreateView shows the picture right after it.
     */
    private void injectDependencies(User user) {
        DaggerChangeProfilePicComponent.builder()
                .appComponent(getToolbarHelper())
                .changeProfilePicModule(new ChangeProfilePicModule(user,  getContext()))
                .presenterModule(new PresenterModule(getContext()))
                .build()
                .inject(this);
    }

    /**
     * Throws an uninitialized-property exception if injection has not run yet. The search
     * presenter is switched to single selection before it is attached, so only one image can be
     * chosen.
     */
    private void attachPresenters() {
        ChangeImageContract.ChangeImagePresenter presenter = this.mPresenter;
        if (presenter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        presenter.attachView(this);
        SearchFilesContract.FileSearchPresenter searchFilePresenter = this.mSearchFilePresenter;
        if (searchFilePresenter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mSearchFilePresenter");
        }
        searchFilePresenter.setMultipleSelection(Boolean.valueOf(false));
        searchFilePresenter = this.mSearchFilePresenter;
        if (searchFilePresenter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mSearchFilePresenter");
        }
        searchFilePresenter.attachView(this);
    }

    /**
     * Detaching here means presenter callbacks stop reaching a paused screen. Turning loading off
     * keeps a spinner from staying visible after the screen comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        ChangeImageContract.ChangeImagePresenter presenter = this.mPresenter;
        if (presenter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        presenter.detachView();
        SearchFilesContract.FileSearchPresenter searchFilePresenter = this.mSearchFilePresenter;
        if (searchFilePresenter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mSearchFilePresenter");
        }
        searchFilePresenter.detachView();
        setLoading(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.change_profile_pic_fragment, container, false);
        Bundle arguments = getArguments();
        // Parceler wraps the user, and unwrap gives null when the argument is missing.
        Parcelable parcelable = arguments != null ? arguments.getParcelable("EXTRA_USER") : null;
        User user = (User) Parcels.unwrap(parcelable);
        if (user == null) {
            // Falls back to the user held by the session.
            SessionManager cacheManager = SessionManager.getInstance(getContext());
            Intrinsics.checkExpressionValueIsNotNull(cacheManager, "CacheManager.getInstance(context!!)");
            user = cacheManager.getCurrentUser();
        }

        // The binding comes before injection and before showProfilePicture, because
        // showProfilePicture reads mProfilePicImage.
        this.unbinder = ButterKnife.bind(this, view);
        // Fails at once if neither the arguments nor the session gave a user.
        Intrinsics.checkExpressionValueIsNotNull(user, "user");
        this.injectDependencies(user);
        ChangeImageContract.ChangeImagePresenter presenter = this.mPresenter;
        if (presenter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        this.showProfilePicture(presenter.getProfilePictureUrl());
        return view;
    }

    /**
     * Shows the success text through the host listener with no proceed or cancel action.
     */
    public void onUpdateSuccess() {
        listener.showActions(R.string.update_photo_success, null, null);
    }

    /**
     * Activity results arrive before onResume, while the presenters are still detached from
     * onPause, so they are attached again before the result is handed to the search presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.attachPresenters();
        SearchFilesContract.FileSearchPresenter searchFilePresenter = this.mSearchFilePresenter;
        if (searchFilePresenter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mSearchFilePresenter");
        }
        searchFilePresenter.handleActivityResult(getContext(), requestCode, resultCode, data);
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.attachPresenters();
        ChangeProfilePicPermissionsKt.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Starts the intent only when some activity can resolve it. When none can, nothing happens and
     * no exception is thrown.
     */
    public void startIntent(Intent intent, int requestCode) {
        if (getActivity() != null) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            Boolean intentSafe = AppUtils.isIntentResolvable(intent, (Context) activity);
            Intrinsics.checkExpressionValueIsNotNull(intentSafe, "Utils.isIntentSafe(intent, activity!!)");
            if (intentSafe) {
                this.startActivityForResult(intent, requestCode);
            }
        }
    }

    public void startCrop(Uri uri, int requestCode) {
        CropImageActivity.start((Activity) getActivity(), uri, true, requestCode);
    }

    /**
     * Hands the picked file to the presenter, which reports progress and the outcome through this
     * view's methods.
     */
    public void onFileSelected(FileData file) {
        ChangeImageContract.ChangeImagePresenter presenter = this.mPresenter;
        if (presenter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        presenter.updatePicture(file);
    }

    /**
     * Shows the rationale through the host listener. Proceed and cancel wrap the same request, so
     * the user's choice either asks the system again or shows the denied message.
     */
    public final void requestWritePermission(PermissionRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        listener.showActions(R.string.send_fragment_permission_write_external_storage, new ProceedClickListener(request), new CancelClickListener(request));
    }

    public void showError(Exception exception) {
        listener.showError(exception);
    }

    public void showProfilePicture(String url) {
        ImageView profilePicImage = this.mProfilePicImage;
        if (profilePicImage == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mProfilePicImage");
        }

        Context context = getContext();
        if (context == null) {
        Intrinsics.throwNpe();
        }

        // Loads the URL as a circular image and shows the person placeholder while it loads or
        // when the URL gives no image.
        ImageUtils.loadCircularPlaceholderImage(url, profilePicImage, R.drawable.person_placeholder, context);
    }

    public void showProgress(boolean show) {
        this.setLoading(show);
    }

    public void setLoading(boolean show) {
        setLoading2(show);
    }

    public final void showWritePermissionDenied() {
        this.showMessageRes(R.string.send_fragment_permission_write_external_storage_denied);
    }

    /**
     * Uses the same message as showWritePermissionDenied, so the user sees the same text in both
     * cases.
     */
    public final void showWritePermissionDeniedForever() {
        this.showMessageRes(R.string.send_fragment_permission_write_external_storage_denied);
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground attaches both presenters again, to match the detach in
        // onPause.
        this.attachPresenters();
    }

    /**
     * Called only once the storage permission is held, either directly or after the grant result
     * comes back.
     */
    public final void openImageChooser() {
        SearchFilesContract.FileSearchPresenter searchFilePresenter = this.mSearchFilePresenter;
        if (searchFilePresenter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mSearchFilePresenter");
        }

        searchFilePresenter.openFileChooser(getContext());
    }

    public void showErrorDialog(Exception exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        listener.showError(exception);
    }

    public void showMessage(int messageRes) {
        listener.showActions(messageRes, null, null);
     }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @OnClick(R.id.change_profile_pic_btn)
    public final void onChangeProfilePicBtnClick() {
        ChangeImageContract.ChangeImagePresenter presenter = this.mPresenter;
        if (presenter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        // Starts the permission flow only when the presenter allows a change.
        if (presenter.canChangePicture()) {
            ChangeProfilePicPermissionsKt.requestStoragePermission(this);
        }

    }

    /**
     * Use newInstance(createArguments(user)). createArguments stores the user under the same
     * EXTRA_USER key that onCreateView reads.
     */
    public static final class Factory {
        private Factory() {
        }

        public final Bundle createArguments(User user) {
            Intrinsics.checkParameterIsNotNull(user, "user");
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_USER", Parcels.wrap(user));
            return bundle;
        }

        public final ChangeProfilePicFragment newInstance(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            ChangeProfilePicFragment fragment = new ChangeProfilePicFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * The marker argument is ignored; this constructor only lets the static FACTORY field be
         * created from outside the private constructor.
         */
        public Factory(Object $constructor_marker) {
            this();
        }
    }
}
