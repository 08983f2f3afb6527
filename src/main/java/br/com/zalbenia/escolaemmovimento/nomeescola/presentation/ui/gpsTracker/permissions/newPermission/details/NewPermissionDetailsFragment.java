/*
 * Shows a form for creating a new authorization, prefilled from the user, document and permanent
 * flag carried in the host activity's intent extras. When a known user is passed, name, e-mail and
 * phone are locked and only that user's id is sent; otherwise the typed fields and the document go
 * to the service. A temporary authorization needs a date from the reusable date picker dialog
 * before saving, while a permanent one hides the date row. Saving builds a permission object,
 * calls the tracker service and closes the activity on success. The photo button starts a storage
 * permission flow whose prompts use the grant and deny listeners.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.PickerListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ResultCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsLoggedUser;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserInfo;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission2;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs.DatePickerDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.storage.StoragePermissionsKt;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.images.cropImage.CropImageActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import permissions.dispatcher.PermissionRequest;

import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Fragment exibido para criação de uma nova autorização.
 */
public final class NewPermissionDetailsFragment extends BaseFragment implements PickerListener, SearchFilesContract.FileSearchListener {

    /**
     * Static holder giving callers the extra keys and a factory; the fragment takes no arguments
     * because it reads its data from the activity intent.
     */
    public static final Companion Companion = new Companion();

    /**
     * Keys under which the host activity's intent must carry the user, the permanent flag and the
     * document; the Companion exposes them so callers build the intent with the same names.
     */
    private static String extraUserKey = "EXTRA_USER";
    private static String extraPermanentKey = "EXTRA_PERMANENT";
    private static String extraDocumentKey = "EXTRA_DOCUMENT";

    /**
     * Read once in onCreateView; true hides the date row and makes the saved type PERMANENTE
     * instead of TEMPORARIO.
     */
    private boolean permanent;
    private String document;
    /**
     * Null until onDateSet runs; a temporary authorization cannot be saved while it is null.
     */
    private Date date;

    private Unbinder unbinder;
    /**
     * User passed in the extras, or null when a new person is being registered; it decides which
     * user fields are sent on save.
     */
    private GpsLoggedUser person;

    @BindView(R.id.permission_details_et_document)
    public EditText mDocument;

    @BindView(R.id.permission_details_et_name)
    public EditText mName;

    @BindView(R.id.permission_details_et_phone)
    public EditText mPhone;

    @BindView(R.id.permission_details_et_email)
    public EditText mEmail;

    @BindView(R.id.permission_details_et_reference)
    public EditText mReference;

    @BindView(R.id.permission_details_et_students)
    public EditText mStudents;

    @BindView(R.id.permission_details_iv_photo)
    public ImageView mPhoto;

    @BindView(R.id.permission_details_btn_change_photo)
    public Button mBtnChangePhoto;


    @BindView(R.id.permission_details_container_date)
    public RelativeLayout mDateContainer;

    @BindView(R.id.permission_details_btn_date)
    public Button mDateBtn;

    @Inject
    public GpsTrackerService gpsTrackerService;

    @Inject
    public SearchFilesContract.FileSearchPresenter mSearchFilePresenter;

    /**
     * One dialog instance reused across clicks, with this fragment set as its listener in
     * onCreateView.
     */
    private DatePickerDialogFragment datePickerDialog = new DatePickerDialogFragment();

    /* FragmentLifecycle override */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The extras bundle must exist; without it the first read below fails.
        Bundle bundle = getActivity().getIntent().getExtras();

        final View view = inflater.inflate(R.layout.permission_new_details, container, false);
        // Binding must come before any setText below, since it fills the view fields; the returned
        // unbinder is kept in a field.
        unbinder = ButterKnife.bind(this, view);

        // Injection fills gpsTrackerService and mSearchFilePresenter, which the click and
        // permission handlers later use.
        injectDependencies();

        person = bundle.getParcelable(extraUserKey);
        permanent = bundle.getBoolean(extraPermanentKey);
        document = bundle.getString(extraDocumentKey);

        if (person != null) {
            mName.setText(person.getName());
            mEmail.setText(person.getEmail());
            // Falls back to the document extra when the user has no document number, so a user
            // whose number is null still shows the document that was passed in.
            mDocument.setText(person.getDocNumber() != null ? person.getDocNumber() : document);
            mPhone.setText(person.getPhone());
            // A known user's contact data is shown read-only, and the photo view stays hidden
            // unless the user has a photo url.
            mName.setEnabled(false);
            mEmail.setEnabled(false);
            mPhone.setEnabled(false);
            mBtnChangePhoto.setVisibility(View.GONE);
            mPhoto.setVisibility(View.GONE);

            if (person.getPhotoUrl() != null) {
                final String url = person.getPhotoUrl();
                ImageUtils.loadCircularPlaceholderImage(url, mPhoto, R.drawable.person_placeholder, getContext());
                mPhoto.setVisibility(View.VISIBLE);
            }
        } else {
            mPhoto.setVisibility(View.VISIBLE);
            mBtnChangePhoto.setVisibility(View.VISIBLE);
            mPhoto.setVisibility(View.GONE);
            mBtnChangePhoto.setVisibility(View.GONE);
            // With no user the document comes only from the extra, and the placeholder image is
            // loaded with a null url.
            mDocument.setText(document);
            ImageUtils.loadCircularPlaceholderImage(null, mPhoto, R.drawable.person_placeholder, getContext());
        }
        // The document field is read-only in both branches.
        mDocument.setEnabled(false);

        datePickerDialog.setListener(this);
        datePickerDialog.setStartDate(false);

        // Permanent authorizations carry no date, so the picker row is hidden for them.
        mDateContainer.setVisibility(permanent ? View.GONE : View.VISIBLE);

        return view;
    }

    private void injectDependencies() {
        DaggerNewPermissionDetailsComponent.builder()
                .appComponent(getToolbarHelper()).
                module(new NewPermissionDetailsModule(getUser())).
                build().inject(this);
    }

    @OnClick(R.id.permission_details_btn_date)
    public final void OnClickDefineDate(View view) {
        // The reusable dialog is shown through the host listener; the chosen date comes back
        // through onDateSet.
        listener.showDialog(datePickerDialog);
    }

    @OnClick(R.id.permission_details_btn_save)
    public final void OnClickSalvar(View view) {
        // Builds the request with the session token; start and end both take the single picked
        // date.
        final GpsUserPermission2 permission = new GpsUserPermission2(getUser().getToken());
        permission.setReference(mReference.getText().toString());
        permission.setType(permanent ? "PERMANENTE" : "TEMPORARIO");
        permission.setStartDate(date);
        permission.setEndDate(date);

        GpsUserInfo userInfo = new GpsUserInfo();
        // For an existing user only the id is sent; for a new one the document extra plus the
        // typed name, e-mail and phone.
        if (person != null) {
            userInfo.setId(person.getId());
        } else {
            userInfo.setDocNumber(document);
            userInfo.setName(mName.getText().toString());
            userInfo.setEmail(mEmail.getText().toString());
            userInfo.setPhone(mPhone.getText().toString());
        }

        permission.setUser(userInfo);

        // Checked after the object is built, so a temporary authorization without a date returns
        // here with a message and no service call; both dialog buttons do nothing.
        if (!permanent && date == null) {
            listener.showMessageWithActions("Informe a data da autorização temporária",
                    NoOpClickListener.instance,
                    EmptyClickListener.instance);
            return;
        }

        // Progress stays visible until one of the callbacks below clears it.
        showProgress(true, false, "Salvando autorização...");

        // API call
        gpsTrackerService.completeAuthorization(permission, new ResultCallback<BaseResponse, GpsUserPermission2>() {
            @Override
            public void onResult(BaseResponse r, GpsUserPermission2 gpsAddLoggedUserResponse) {
                // On success the host activity is closed, which ends the flow.
                getActivity().finish();
                setLoading2(false);
            }

            @Override
            public void onError(Exception e) {
                // A failure clears the loading state and shows the exception through the host
                // listener.
                setLoading2(false);
                showErrorDialog(e);
            }
        });
    }

    // region Photo capture events

    @OnClick(R.id.permission_details_btn_change_photo)
    public final void OnClickTakePhoto(View view) {
        // Starts the storage permission flow; its prompts come back through
        // requestStoragePermission and the two denial callbacks below.
        StoragePermissionsKt.checkStoragePermission(this);
    }



    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The presenter is flagged and given this fragment as its listener before the request code
        // and grant results are passed to the storage helper.
        mSearchFilePresenter.setStoragePermission(true);
        mSearchFilePresenter.setListener(this);

        StoragePermissionsKt.onStoragePermissionResult(this, requestCode, grantResults);
    }

    // endregion

    @Override
    public void startIntent(Intent tempIntent, int requestCode) {
        // Returns when the fragment is detached; an intent that no app can handle is dropped
        // without starting anything.
        if (getActivity() == null) {
            return;
        }
        if (AppUtils.isIntentResolvable(tempIntent, getActivity())) {
            startActivityForResult(tempIntent, requestCode);
        }
    }


    public final void openFileSearch() {
        // Search results reach onFileSelected through the listener set in
        // onRequestPermissionsResult.
        mSearchFilePresenter.openSearch(getContext());
    }

    @Override
    public void startCrop(Uri uri, int requestCode) {
        // Opens the crop screen from the host activity, and the given request code goes with it.
        CropImageActivity.start(getActivity(), uri, true, requestCode);
    }

    @Override
    public void onDateChanged(DatePicker datePicker) {

    }

    @Override
    public void onTimeChanged(TimePicker timePicker) {

    }

    @Override
    public void onDateSet(DatePicker datePicker) {
        date = DateUtils.datePickerToDate(datePicker);
        // DatePicker months are zero-based, hence the +1 in the label: day 5 of month index 11
        // reads 5/12/ followed by the year.
        mDateBtn.setText(String.format("%s/%s/%s", datePicker.getDayOfMonth(), datePicker.getMonth()+1, datePicker.getYear()));
    }

    @Override
    public void onTimeSet(TimePicker timePicker) {

    }

    @Override
    public void onFileSelected(FileData fileData) {
        String url = fileData.getUri().toString();
    }

    public void showErrorDialog(Exception e) {
        listener.showError(e);
    }

    /* Storage permission callbacks */
    public final void requestStoragePermission(PermissionRequest callback) {
        // Shows the storage rationale with two actions: grant lets the pending request proceed and
        // deny cancels it.
        listener.showActions(R.string.send_fragment_permission_write_external_storage,
                new PermissionGrantClickListener(callback),
                new PermissionDenyClickListener(callback));
    }

    /**
     * Both denial callbacks show the same string resource.
     */
    public final void showStorageDeniedRationale() {
        showMessageRes(R.string.send_fragment_permission_write_external_storage_denied);
    }

    public final void showStorageDeniedMessage() {
        showMessageRes(R.string.send_fragment_permission_write_external_storage_denied);
    }

    public void showError(Exception e) {
        listener.showError(e);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {

        }

        /**
         * Returns a fragment with no arguments; its data comes from the activity intent extras.
         */
        public final NewPermissionDetailsFragment newInstance() {
            return new NewPermissionDetailsFragment();
        }

        public final String getUserExtraKey() {
            return extraUserKey;
        }

        public final String getPermanentExtraKey() {
            return extraPermanentKey;
        }

        public final String getDocumentExtraKey() {
            return extraDocumentKey;
        }
    }

    private HashMap viewCache;

    /**
     * Does nothing when no cache was ever created.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
