/*
 * Drives the fine-location permission flow for SendPositionFragment. requestLocationPermission
 * calls requestLastLocation at once if the permission is held. Otherwise it shows a rationale
 * dialog backed by PermissionCallback, or asks the system directly. The fragment must pass the
 * system's answer to onRequestPermissionsResult. Both sides use request code 11, so that number
 * must stay the same in every call.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Controle para lidar com as permissões de geolocalização
 */
final class LocationPermissions {

    /**
     * Only fine location is asked for, and this one array is used for the check, the rationale
     * test and every request, so adding a permission here changes all of them.
     */
    private static final String[] PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    // CHAMAR REQUEST de permissões
    static void requestLocationPermission(SendPositionFragment frag) {
        // checkPermissions -> se já possui permissões
        // user denied antes -> mostra a justificativa antes de pedir de novo
        if (PermissionUtils.hasSelfPermissions(frag.getActivity(), PERMISSIONS)) {
            frag.requestLastLocation();

        } else if (PermissionUtils.shouldShowRequestPermissionRationale(frag, PERMISSIONS)) {
            frag.showLocationPermissionDialog(new PermissionCallback(frag));

        } else {
            frag.requestPermissions(PERMISSIONS, 11); // vai abrir modal que irá decidir
        }
    }

    static void onRequestPermissionsResult(SendPositionFragment frag, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored, so the fragment can forward every
        // permission result here.
        if (requestCode == 11) { // 11 = location_permission callback

            // After a denial, a false rationale answer is what tells the permanent-denial case
            // apart from an ordinary refusal.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                frag.requestLastLocation();

            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(frag, PERMISSIONS)) {
                // user denied && dont bother me anymore
                frag.showPermissionNeverAskAgain();

            } else {
                // user denied
                frag.showPermissionDenied();
            }
        }
    }

    /**
     * Given to the rationale dialog: proceed sends the system request again with code 11, and
     * cancel shows the denied screen.
     */
    private static final class PermissionCallback implements PermissionRequest {

        /**
         * Weak, so the dialog does not keep a destroyed fragment alive; once the fragment is
         * collected, both callbacks return without doing anything.
         */
        private final WeakReference<SendPositionFragment> fragmentRef;

        private PermissionCallback(SendPositionFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            final SendPositionFragment fragment = fragmentRef.get();

            if (fragment == null) {
                return;
            }

            fragment.requestPermissions(PERMISSIONS, 11);
        }

        @Override
        public void cancel() {
            final SendPositionFragment fragment = fragmentRef.get();

            if (fragment == null) {
                return;
            }

            fragment.showPermissionDenied();
        }
    }
}
