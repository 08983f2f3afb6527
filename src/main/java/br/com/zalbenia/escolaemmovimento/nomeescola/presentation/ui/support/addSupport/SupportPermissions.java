/*
 * Runs the storage-permission flow before the support screen opens the camera, gallery or file
 * chooser. Each request method opens the picker at once when the permission is held. Otherwise it
 * shows a rationale with a callback when the platform asks for one, or calls requestPermissions
 * with its own request code. The fragment's onRequestPermissionsResult later routes the answer
 * through handlePermissionResult.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SupportPermissions {

    /**
     * All three actions need the same single permission, WRITE_EXTERNAL_STORAGE. The request codes
     * (2 file, 3 camera, 4 gallery) are what tell the actions apart.
     */
    private static final String[] filePermissions = { "android.permission.WRITE_EXTERNAL_STORAGE" }, cameraPermissions = { "android.permission.WRITE_EXTERNAL_STORAGE" }, galleryPermissions = { "android.permission.WRITE_EXTERNAL_STORAGE" };

    static void requestCameraPermission(CreateSupportFragment fragment) {
        // hasSelfPermissions checks against the activity. The rationale check and the request go
        // through the fragment, so the answer comes back to the fragment's
        // onRequestPermissionsResult.
        if(PermissionUtils.hasSelfPermissions(fragment.getActivity(), cameraPermissions))
            fragment.openCamera();
        else if(PermissionUtils.shouldShowRequestPermissionRationale(fragment, cameraPermissions))
            fragment.showPermissionRationale(new CameraPermissionCallback(fragment));
        else
            fragment.requestPermissions(cameraPermissions, 3);
    }

    /**
     * Maps a request code to its action and ignores codes other than 2, 3 or 4. On a denial, a
     * false rationale check goes to showWriteStorageDeniedAgain and a true one to
     * showWriteStorageDenied.
     */
    static void handlePermissionResult(CreateSupportFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                if(PermissionUtils.verifyPermissions(grantResults))
                    fragment.openFileChooser();
                else {
                    // After a denial, Android returns false here once the user has chosen not to
                    // be asked again, so that case gets the "again" path.
                    boolean showRationale = PermissionUtils.shouldShowRequestPermissionRationale(fragment, filePermissions);
                    if(!showRationale)
                        fragment.showWriteStorageDeniedAgain();
                    else
                        fragment.showWriteStorageDenied();
                }
                break;
            case 3:
                if(PermissionUtils.verifyPermissions(grantResults))
                    fragment.openCamera();
                else {
                    boolean showRationale = PermissionUtils.shouldShowRequestPermissionRationale(fragment, cameraPermissions);
                    if(!showRationale)
                        fragment.showWriteStorageDeniedAgain();
                    else
                        fragment.showWriteStorageDenied();
                }
                break;
            case 4:
                if(PermissionUtils.verifyPermissions(grantResults))
                    fragment.openGallery();
                else {
                    boolean showRationale = PermissionUtils.shouldShowRequestPermissionRationale(fragment, galleryPermissions);
                    if(!showRationale)
                        fragment.showWriteStorageDeniedAgain();
                    else
                        fragment.showWriteStorageDenied();
                }
                break;
        }
    }

    /**
     * Gallery version of requestCameraPermission: it opens the gallery directly, shows the
     * rationale, or requests with code 4.
     */
    static void requestGalleryPermission(CreateSupportFragment fragment) {
        if(PermissionUtils.hasSelfPermissions(fragment.getActivity(), galleryPermissions))
            fragment.openGallery();
        else if(PermissionUtils.shouldShowRequestPermissionRationale(fragment, galleryPermissions))
            fragment.showPermissionRationale(new GalleryPermissionCallback(fragment));
        else
            fragment.requestPermissions(galleryPermissions, 4);
    }

    /**
     * File version, using request code 2; a granted result opens the file chooser.
     */
    static void requestFilePermission(CreateSupportFragment fragment) {
        if(PermissionUtils.hasSelfPermissions(fragment.getActivity(), filePermissions))
            fragment.openFileChooser();
        else if(PermissionUtils.shouldShowRequestPermissionRationale(fragment, filePermissions))
            fragment.showPermissionRationale(new FilePermissionCallback(fragment));
        else
            fragment.requestPermissions(filePermissions, 2);
    }

    /**
     * Answers the camera rationale. The fragment is held through a WeakReference, so a pending
     * callback does not keep a closed fragment reachable. Once the fragment has been collected,
     * proceed and cancel do nothing.
     */
    private static final class CameraPermissionCallback implements PermissionRequest {
        private final WeakReference<CreateSupportFragment> reference;

        private CameraPermissionCallback(CreateSupportFragment fragment) {
            this.reference = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            CreateSupportFragment fragment = this.reference.get();
            if(fragment == null)
                return;

            // Proceeding re-issues the request with code 3, so the outcome still arrives in
            // handlePermissionResult.
            fragment.requestPermissions(cameraPermissions, 3);
        }

        @Override
        public void cancel() {
            CreateSupportFragment fragment = this.reference.get();
            if(fragment == null)
                return;

            // Declining the rationale shows the denied message without asking the system.
            fragment.showWriteStorageDenied();
        }
    }

    /**
     * Same as the camera callback, but proceed requests with code 4.
     */
    private static final class GalleryPermissionCallback implements PermissionRequest {
        private final WeakReference<CreateSupportFragment> reference;

        private GalleryPermissionCallback(CreateSupportFragment fragment) {
            this.reference = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            CreateSupportFragment fragment = this.reference.get();
            if(fragment == null)
                return;

            fragment.requestPermissions(galleryPermissions, 4);
        }

        @Override
        public void cancel() {
            CreateSupportFragment fragment = this.reference.get();
            if(fragment == null)
                return;

            fragment.showWriteStorageDenied();
        }
    }

    /**
     * Same as the camera callback, but proceed requests with code 2.
     */
    private static final class FilePermissionCallback implements PermissionRequest {
        private final WeakReference<CreateSupportFragment> reference;

        private FilePermissionCallback(CreateSupportFragment fragment) {
            this.reference = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            CreateSupportFragment fragment = this.reference.get();
            if(fragment == null)
                return;

            fragment.requestPermissions(filePermissions, 2);
        }

        @Override
        public void cancel() {
            CreateSupportFragment fragment = this.reference.get();
            if(fragment == null)
                return;

            fragment.showWriteStorageDenied();
        }
    }
}
