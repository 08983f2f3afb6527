/*
 * Routes three attachment actions of PostMessageFragment through an Android runtime-permission
 * check. Each request method runs the action at once when the permission is held, shows the
 * fragment's rationale dialog with a callback when Android says one is due, and otherwise asks the
 * system with a request code. The system's answer comes back through onRequestPermissionsResult,
 * which uses that code to pick the same action or one of two denial messages. After a fresh grant,
 * the action runs only if the fragment passes its result to onRequestPermissionsResult. The
 * callbacks hold the fragment weakly, so a dialog that outlives it neither keeps it in memory nor
 * calls into it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages;

import android.Manifest;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PostMessageFragmentPermissions {
    /**
     * Each of the three arrays holds the single permission WRITE_EXTERNAL_STORAGE; each is paired
     * with its own request code, so that a result goes back to the action that asked for it.
     */
    private static final String[] galleryPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] cameraPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The three codes must differ because onRequestPermissionsResult tells the flows apart only by
     * this number; an unknown code matches no case and has no effect.
     */
    private static final int REQUEST_CAMERA_PERMISSIONS = 5;
    private static final int REQUEST_GALLERY_PERMISSIONS = 6;
    private static final int REQUEST_STORAGE_PERMISSIONS = 7;

    /**
     * There are three outcomes. If the permission is already granted, startFileSearch runs at
     * once. If a rationale is due, because the user denied before without choosing not to be asked
     * again, the fragment's storage dialog gets a callback. Otherwise the system prompt opens with
     * code 5.
     */
    static void requestCameraPermission(final PostMessageFragment postMessageFragment) {
        if (PermissionUtils.hasSelfPermissions(postMessageFragment.getActivity(), cameraPermissions)) {
            postMessageFragment.startFileSearch();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(postMessageFragment, cameraPermissions)) {
            postMessageFragment.showStoragePermissionDialog(new CameraPermissionCallback(postMessageFragment));
        } else {
            postMessageFragment.requestPermissions(cameraPermissions, REQUEST_CAMERA_PERMISSIONS);
        }
    }

    /**
     * Same three-way check as the camera flow, but a granted permission calls stopFileSearch and a
     * fresh request uses code 6.
     */
    static void requestGalleryPermission(final PostMessageFragment postMessageFragment) {
        if (PermissionUtils.hasSelfPermissions(postMessageFragment.getActivity(), galleryPermissions)) {
            postMessageFragment.stopFileSearch();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(postMessageFragment, galleryPermissions)) {
            postMessageFragment.showStoragePermissionDialog(new GalleryPermissionCallback(postMessageFragment));
        } else {
            postMessageFragment.requestPermissions(galleryPermissions, REQUEST_GALLERY_PERMISSIONS);
        }
    }

    /**
     * Same check again; a granted permission opens the file chooser and a fresh request uses code
     * 7.
     */
    static void requestStoragePermission(final PostMessageFragment postMessageFragment) {
        if (PermissionUtils.hasSelfPermissions(postMessageFragment.getActivity(), storagePermissions)) {
            postMessageFragment.openFileChooser();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(postMessageFragment, storagePermissions)) {
            postMessageFragment.showStoragePermissionDialog(new StoragePermissionCallback(postMessageFragment));
        } else {
            postMessageFragment.requestPermissions(storagePermissions, REQUEST_STORAGE_PERMISSIONS);
        }
    }

    /**
     * These entry points are named by action, and each only forwards to the matching request
     * method.
     */
    static void addImageFromGalleryWithPermissionCheck(final PostMessageFragment postMessageFragment) {
        requestGalleryPermission(postMessageFragment);
    }

    static void addImageFromCameraWithPermissionCheck(final PostMessageFragment postMessageFragment) {
        requestCameraPermission(postMessageFragment);
    }

    static void addFileWithPermissionCheck(final PostMessageFragment postMessageFragment) {
        requestStoragePermission(postMessageFragment);
    }
    /**
     * A grant runs the same action as the already-granted path. If the request is denied and no
     * rationale is due any longer, which Android reports after the user chose not to be asked
     * again, showPermissionDeniedDialog runs; a plain denial runs showPermissionDenied. Example:
     * code 7 with grantResults {PERMISSION_GRANTED} calls openFileChooser.
     */
    static void onRequestPermissionsResult(PostMessageFragment postMessageFragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSIONS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    postMessageFragment.startFileSearch();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(postMessageFragment, cameraPermissions)) {
                    postMessageFragment.showPermissionDeniedDialog();
                } else {
                    postMessageFragment.showPermissionDenied();
                }

                break;
            case REQUEST_GALLERY_PERMISSIONS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    postMessageFragment.stopFileSearch();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(postMessageFragment, galleryPermissions)) {
                    postMessageFragment.showPermissionDeniedDialog();
                } else {
                    postMessageFragment.showPermissionDenied();
                }
                break;
            case REQUEST_STORAGE_PERMISSIONS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    postMessageFragment.openFileChooser();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(postMessageFragment, storagePermissions)) {
                    postMessageFragment.showPermissionDeniedDialog();
                } else {
                    postMessageFragment.showPermissionDenied();
                }
        }
    }

    /**
     * Passed to the rationale dialog: proceed sends the camera request again with code 5, and
     * cancel reports the denial. Both methods return silently once the fragment has been
     * collected.
     */
    private static final class CameraPermissionCallback implements PermissionRequest {
        private final WeakReference<PostMessageFragment> fragmentRef;

        private CameraPermissionCallback(final PostMessageFragment postMessageFragment) {
            this.fragmentRef = new WeakReference<>(postMessageFragment);
        }

        @Override
        public void proceed() {
            final PostMessageFragment postMessageFragment = this.fragmentRef.get();

            if (postMessageFragment == null) {
                return;
            }

            postMessageFragment.requestPermissions(cameraPermissions, REQUEST_CAMERA_PERMISSIONS);
        }

        @Override
        public void cancel() {
            final PostMessageFragment postMessageFragment = this.fragmentRef.get();

            if (postMessageFragment == null) {
                return;
            }

            postMessageFragment.showPermissionDenied();
        }
    }

    /**
     * Gallery counterpart of the camera callback, requesting with code 6.
     */
    private static final class GalleryPermissionCallback implements PermissionRequest {
        private final WeakReference<PostMessageFragment> fragmentRef;

        private GalleryPermissionCallback(final PostMessageFragment postMessageFragment) {
            this.fragmentRef = new WeakReference<>(postMessageFragment);
        }

        @Override
        public void proceed() {
            final PostMessageFragment postMessageFragment = this.fragmentRef.get();

            if (postMessageFragment == null) {
                return;
            }

            postMessageFragment.requestPermissions(galleryPermissions, REQUEST_GALLERY_PERMISSIONS);
        }

        @Override
        public void cancel() {
            final PostMessageFragment postMessageFragment = this.fragmentRef.get();

            if (postMessageFragment == null) {
                return;
            }

            postMessageFragment.showPermissionDenied();
        }
    }

    /**
     * Storage counterpart, requesting with code 7.
     */
    private static final class StoragePermissionCallback implements PermissionRequest {
        private final WeakReference<PostMessageFragment> fragmentRef;

        private StoragePermissionCallback(final PostMessageFragment postMessageFragment) {
            this.fragmentRef = new WeakReference<>(postMessageFragment);
        }

        @Override
        public void proceed() {
            final PostMessageFragment postMessageFragment = this.fragmentRef.get();

            if (postMessageFragment == null) {
                return;
            }

            postMessageFragment.requestPermissions(storagePermissions, REQUEST_STORAGE_PERMISSIONS);
        }

        @Override
        public void cancel() {
            final PostMessageFragment postMessageFragment = this.fragmentRef.get();

            if (postMessageFragment == null) {
                return;
            }

            postMessageFragment.showPermissionDenied();
        }
    }
}
