/*
 * Walks the user through two steps needed for location tracking: granting the fine-location
 * permission and turning on device location through a system resolution dialog. Each step has its
 * own button, and styleButton shows it either as done or as ready to tap. onViewCreated turns the
 * refreshing indicator on. Once the permission is held and locationEnabled is true,
 * notifyResultIfReady turns the indicator off, fires the listener's two callbacks in order and
 * then drops the listener. The host passes the initial location state through newInstance, and
 * must call setApiClient and setListener for the location step and the completion callbacks to do
 * anything.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.checkLocationPermissions;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.api.ResolvableApiException;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

public class CheckLocationPermissionsFragment extends BaseFragment {
    /**
     * Resolution exception supplied by the host; launching its resolution is the only way this
     * fragment asks for location to be turned on. It is null until setApiClient is called.
     */
    private ResolvableApiException apiClient;

    public interface Listener{
        void onPermissionGranted();
        void onFlowComplete();
    }

    /**
     * Read from the arguments in onViewCreated and switched to true only when the resolution
     * result comes back OK.
     */
    private Boolean locationEnabled;
    /**
     * Nulled after its callbacks fire, so each setListener call yields at most one completion.
     */
    private CheckLocationPermissionsFragment.Listener listener;
    private Unbinder unbinder;

    @BindView(R.id.location_permissions_allow_gps_button)
    public Button mGiveGpsPermissionBtn;

    @BindView(R.id.location_permissions_enable_gps_button)
    public Button mTurnGpsBtn;

    /**
     * Stores the initial location state under the key that onViewCreated reads back.
     */
    public static CheckLocationPermissionsFragment newInstance(boolean locationEnabled) {
        final CheckLocationPermissionsFragment fragment = new CheckLocationPermissionsFragment();

        final Bundle args = new Bundle();

        args.putBoolean("EXTRA_LOCATION_STATUS", locationEnabled);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Here enabled means the step is done, not that the button can be tapped. True disables the
     * button and gives it a gray shape, primary-color text and a green check icon on the left;
     * false enables it with white text on a primary-tinted shape. Does nothing while the fragment
     * has no activity.
     */
    private void styleButton(Button button, boolean enabled){
        if(getActivity() == null){
            return;
        }

        if(enabled){
            button.setEnabled(false);
            button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_shape_gray));
            button.setTextColor(AppUtils.getCurrentPrimaryColor(getActivity()));
            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_green_24dp, 0, 0, 0);
        }else{
            button.setEnabled(true);
            button.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            button.setBackground(ImageUtils.tintDrawableSrcAtop(ContextCompat.getDrawable(getActivity(), R.drawable.round_shape_white), AppUtils.getCurrentPrimaryColor(getActivity())));
        }

    }

    /**
     * Uses request code 10, which onActivityResult matches to handle the outcome. With no client
     * set, it returns without launching anything.
     */
    private void startLocationResolution() throws IntentSender.SendIntentException {
        ResolvableApiException client = apiClient;
        if (client != null){
            client.startResolutionForResult(getActivity(), 10);
        }
    }

    /**
     * The permission is re-read from the system on each call, while the location state comes only
     * from the field. Nulling the listener keeps later calls from onResume or onActivityResult
     * from repeating the callbacks.
     */
    private void notifyResultIfReady(){
        if(hasLocationPermission() && locationEnabled){
            setRefreshing(false);

            if (listener != null) {
                listener.onPermissionGranted();
                listener.onFlowComplete();
                listener = null;
            }
        }
    }

    private boolean hasLocationPermission(){
        return AppUtils.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-check permission and GPS state after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyResultIfReady();
            }
        }, 2000);

    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.request_location_view, container, false);
        return view;
    }

    public void showPermissionDenied(){
        showMessageRes(R.string.localization_permission_request_denied);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code used in startLocationResolution().
        switch (requestCode) {
            // Matches the request code passed to startResolutionForResult. OK marks the location
            // button done and checks for completion. Cancel re-enables the button, which the click
            // had disabled, and shows an error.
            case 10:
                switch (resultCode) {
                    case RESULT_OK:
                        locationEnabled = true;
                        styleButton(mTurnGpsBtn, locationEnabled);
                        notifyResultIfReady();
                        break;
                    case RESULT_CANCELED:
                        mTurnGpsBtn.setEnabled(true);
                        showMessageRes(R.string.gps_disable_error);
                        break;
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is not checked, and only the first result is read, matching the
        // single-permission request in onClickGiveGpsPermissions. This only restyles the button;
        // completion is reported by the delayed check in onResume or by a later location result.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            styleButton(mGiveGpsPermissionBtn, true);
        } else {
            mGiveGpsPermissionBtn.setEnabled(true);
            showPermissionDenied();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before styling, because styleButton uses the bound buttons; the
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if(args != null){
            locationEnabled = args.getBoolean("EXTRA_LOCATION_STATUS", false);
            // Permission state comes from the system, location state from the arguments.
            styleButton(mGiveGpsPermissionBtn, hasLocationPermission());
            styleButton(mTurnGpsBtn, locationEnabled);
        }

        // Stays on until notifyResultIfReady finds both steps complete.
        setRefreshing(true);
    }

    public void setListener(Listener listener){
        this.listener = listener;
    }

    public void setApiClient(ResolvableApiException client){
        apiClient = client;
    }

    @OnClick(R.id.location_permissions_enable_gps_button)
    public void onClickEnableGps(){

        // If location is already on, the tap does nothing. Otherwise the button is disabled before
        // launching so that repeated taps cannot open a second dialog; a SendIntentException is
        // only printed.
        if(!locationEnabled){
            try {
                mTurnGpsBtn.setEnabled(false);
                startLocationResolution();
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.location_permissions_allow_gps_button)
    public void onClickGiveGpsPermissions(){

        // Disabled first to block repeated taps; onRequestPermissionsResult re-enables it on
        // denial. If the permission is already held, the button is just marked done and no request
        // is made.
        mGiveGpsPermissionBtn.setEnabled(false);

        if(!hasLocationPermission()){
            String[] permissions;

            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
            };

            AppUtils.requestPermissions(getActivity(), permissions, 10);
        }else{
            styleButton(mGiveGpsPermissionBtn, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the button fields and removes the click listeners set up by the binding made in
        // onViewCreated.
        unbinder.unbind();
    }
}
