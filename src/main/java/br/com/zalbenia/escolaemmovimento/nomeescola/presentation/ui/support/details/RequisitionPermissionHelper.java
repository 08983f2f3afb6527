/*
 * Runs the storage-permission flow before the details fragment opens the camera, gallery or file
 * picker. Each request helper opens the picker at once if the permission is held. Otherwise it
 * shows a rationale dialog whose callback can request again, or it requests the permission
 * directly. handlePermissionResult then matches the request code to open the picker or show a
 * denied message. Request codes 8, 9 and 10 link each flow to its result.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details;

import android.Manifest;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RequisitionPermissionHelper {

    /**
     * All three permission sets hold the single WRITE_EXTERNAL_STORAGE permission, so granting it
     * for one flow grants it for the others.
     */
    private static final String[] filePermissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] cameraPermissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] galleryPermissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Callback for the rationale dialog. It holds the fragment weakly so that a pending dialog
     * does not keep the fragment alive, and does nothing if the fragment has already been
     * collected.
     */
    private static final class FilePermissionCallback implements PermissionRequest {

        private final WeakReference<RequisitionDetailsFragment> fragmentRef;

        private FilePermissionCallback(RequisitionDetailsFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            RequisitionDetailsFragment fragment = fragmentRef.get();
            if ( fragment == null ) return;

            fragment.requestPermissions(filePermissions, 8);
        }

        @Override
        public void cancel() {
            RequisitionDetailsFragment fragment = fragmentRef.get();
            if ( fragment == null ) return;

            fragment.showPermissionDeniedMessage();
        }

    }

    private static final class GalleryPermissionCallback implements PermissionRequest {

        private final WeakReference<RequisitionDetailsFragment> fragmentRef;

        private GalleryPermissionCallback(RequisitionDetailsFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            RequisitionDetailsFragment fragment = fragmentRef.get();
            if ( fragment == null ) return;

            fragment.requestPermissions(galleryPermissions, 10);
        }

        @Override
        public void cancel() {
            RequisitionDetailsFragment fragment = fragmentRef.get();
            if ( fragment == null ) return;

            fragment.showPermissionDeniedMessage();
        }

    }

    private static final class CameraPermissionCallback implements PermissionRequest {

        private final WeakReference<RequisitionDetailsFragment> fragmentRef;

        private CameraPermissionCallback(RequisitionDetailsFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            RequisitionDetailsFragment fragment = fragmentRef.get();
            if ( fragment == null ) return;

            fragment.requestPermissions(cameraPermissions, 9);
        }

        @Override
        public void cancel() {
            RequisitionDetailsFragment fragment = fragmentRef.get();
            if ( fragment == null ) return;

            fragment.showPermissionDeniedMessage();
        }

    }

    /**
     * Three-way choice: open the camera when the permission is held; show the rationale dialog
     * when the system says to explain; otherwise request with code 9.
     */
    static void requestCameraPermission(RequisitionDetailsFragment fragment) {
        if ( PermissionUtils.hasSelfPermissions(fragment.getActivity(), cameraPermissions) ) {
            fragment.openCamera();
        }
        else if ( PermissionUtils.shouldShowRequestPermissionRationale(fragment, cameraPermissions) ) {
            fragment.showPermissionDialog(new CameraPermissionCallback(fragment));
        }
        else {
            fragment.requestPermissions(cameraPermissions, 9);
        }
    }

    static void requestGalleryPermission(RequisitionDetailsFragment fragment) {
        if ( PermissionUtils.hasSelfPermissions(fragment.getActivity(), galleryPermissions) ) {
            fragment.openGallery();
        }
        else if ( PermissionUtils.shouldShowRequestPermissionRationale(fragment, galleryPermissions) ) {
            fragment.showPermissionDialog(new GalleryPermissionCallback(fragment));
        }
        else {
            fragment.requestPermissions(galleryPermissions, 10);
        }
    }

    static void requestFilePermission(RequisitionDetailsFragment fragment) {
        if ( PermissionUtils.hasSelfPermissions(fragment.getActivity(), filePermissions) ) {
            fragment.openFile();
        }
        else if ( PermissionUtils.shouldShowRequestPermissionRationale(fragment, filePermissions) ) {
            fragment.showPermissionDialog(new FilePermissionCallback(fragment));
        }
        else {
            fragment.requestPermissions(filePermissions, 8);
        }
    }

    /**
     * The fragment forwards its permission results here. Codes other than 8, 9 and 10 return
     * without any effect.
     */
    static void handlePermissionResult(RequisitionDetailsFragment fragment, int requestCode, @NonNull int[] grantResults) {

        switch (requestCode) {
            case 9 :
                if ( PermissionUtils.verifyPermissions(grantResults) ) {
                    fragment.openCamera();
                    return;
                }
                else if ( !PermissionUtils.shouldShowRequestPermissionRationale(fragment, cameraPermissions) ) {
                    fragment.showPermissionDeniedMessageAgain();
                    return;
                }
                break;
            case 10 :
                if ( PermissionUtils.verifyPermissions(grantResults) ) {
                    fragment.openGallery();
                    return;
                }
                else if ( !PermissionUtils.shouldShowRequestPermissionRationale(fragment, galleryPermissions) ) {
                    fragment.showPermissionDeniedMessageAgain();
                    return;
                }
                break;
            case 8 :
                if ( PermissionUtils.verifyPermissions(grantResults) ) {
                    fragment.openFile();
                    return;
                }
                else if ( !PermissionUtils.shouldShowRequestPermissionRationale(fragment, filePermissions) ) {
                    fragment.showPermissionDeniedMessageAgain();
                    return;
                }
                break;
            default:
                //do nothing
                return;
        }

        // Reached only by a denial for which a rationale can still be shown, which gets the plain
        // denied message.
        fragment.showPermissionDeniedMessage();

    }
}
