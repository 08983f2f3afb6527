/*
 * Storage permission flow for the profile picture screen. requestStoragePermission opens the image
 * chooser at once when the write permission is held. When it is not held, it shows a rationale
 * backed by WeakPermissionCallback after an earlier denial, and otherwise asks the system with
 * request code 1. handlePermissionResult acts only on that code: it opens the chooser when every
 * permission was granted, and otherwise it picks the denied or denied-forever message.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

import java.util.Arrays;

public final class ChangeProfilePicPermissionsKt {

    private static final String[] writePermissions;
    /**
     * WeakPermissionCallback reads this through getRequestCode, so a request made after the
     * rationale comes back to handlePermissionResult with the same code.
     */
    private static final int requestCode = 1;

    public static final void requestStoragePermission(ChangeProfilePicFragment $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Context context = (Context) $receiver.getActivity();
        String[] permissions = writePermissions;
        if (PermissionUtils.hasSelfPermissions(context, Arrays.copyOf(permissions, permissions.length))) {
            $receiver.openImageChooser();
        } else {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) $receiver;
            String[] rationalePermissions = writePermissions;
            // After an earlier denial the rationale dialog is shown before asking again
            if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(rationalePermissions, rationalePermissions.length))) {
                $receiver.requestWritePermission(new WeakPermissionCallback($receiver));
            } else {
                $receiver.requestPermissions(writePermissions, requestCode);
            }
        }
    }

    public static final void handlePermissionResult(ChangeProfilePicFragment $receiver, int requestCode, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");

        // Results for any other request code are ignored.
        if (requestCode == ChangeProfilePicPermissionsKt.requestCode) {
            if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                $receiver.openImageChooser();
            } else {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) $receiver;
                String[] permissions = writePermissions;
                // Android stops asking for a rationale once the user has chosen not to be asked
                // again, so a false value here is treated as a permanent denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(permissions, permissions.length))) {
                    $receiver.showWritePermissionDeniedForever();
                } else {
                    $receiver.showWritePermissionDenied();
                }
            }

        }
    }

    public static final String[] getWritePermissions() {
        return writePermissions;
    }

    public static final int getRequestCode() {
        return requestCode;
    }

    static {
        // A single permission, the write access to external storage.
        writePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    }
}
