package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage;

import android.content.Context;

import b.d.b.g_2;

import e.a.c_2;

import java.util.Arrays;

public final class ChangeProfilePicPermissionsKt {

    private static final String[] writePermissions;
    private static final int requestCode = 1;

    public static final void requestStoragePermission(ChangeProfilePicFragment $receiver) {
        g_2.b($receiver, "receiver$0");
        Context context = (Context) $receiver.q();
        String[] permissions = writePermissions;
        if (c_2.a(context, Arrays.copyOf(permissions, permissions.length))) {
            $receiver.openImageChooser();
        } else {
            androidx.f.a.d_2 fragment = (androidx.f.a.d_2) $receiver;
            String[] rationalePermissions = writePermissions;
            // After an earlier denial the rationale dialog is shown before asking again
            if (c_2.a(fragment, Arrays.copyOf(rationalePermissions, rationalePermissions.length))) {
                $receiver.requestWritePermission(new WeakPermissionCallback($receiver));
            } else {
                $receiver.a_(writePermissions, requestCode);
            }
        }
    }

    public static final void handlePermissionResult(ChangeProfilePicFragment $receiver, int requestCode, int[] grantResults) {
        g_2.b($receiver, "receiver$0");
        g_2.b(grantResults, "grantResults");

        if (requestCode == ChangeProfilePicPermissionsKt.requestCode) {
            if (c_2.a(Arrays.copyOf(grantResults, grantResults.length))) {
                $receiver.openImageChooser();
            } else {
                androidx.f.a.d_2 fragment = (androidx.f.a.d_2) $receiver;
                String[] permissions = writePermissions;
                if (!c_2.a(fragment, Arrays.copyOf(permissions, permissions.length))) {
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
        writePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    }
}
