/*
 * Permission request handed to the rationale prompt. It holds the fragment only through a weak
 * reference, so the prompt does not keep a destroyed fragment in memory. proceed asks the system
 * for the permission again with the shared array and request code, so handlePermissionResult
 * handles the answer. cancel shows the denied message. Both do nothing when the fragment has
 * already been garbage-collected.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionRequest;

import java.lang.ref.WeakReference;

final class WeakPermissionCallback implements PermissionRequest {
  public void proceed() {
     ChangeProfilePicFragment fragment = this.weakTarget.get();
     // The fragment may have been collected while the prompt was open, and in that case nothing is
     // requested.
     if (fragment == null) {
       return;
    }

    Intrinsics.checkExpressionValueIsNotNull(fragment, "weakTarget.get() ?: return");
     String[] permissions = ChangeProfilePicPermissionsKt.getWritePermissions();
     int requestCode = ChangeProfilePicPermissionsKt.getRequestCode();
     fragment.requestPermissions(permissions, requestCode);
  }

  public void cancel() {
     ChangeProfilePicFragment fragment = this.weakTarget.get();
     if (fragment == null) {
       return;
    }

    Intrinsics.checkExpressionValueIsNotNull(fragment, "weakTarget.get() ?: return");
     fragment.showWritePermissionDenied();
  }

  public WeakPermissionCallback(ChangeProfilePicFragment target) {
Intrinsics.checkParameterIsNotNull(target, "target");
     this.weakTarget = new WeakReference<>(target);
  }

  private final WeakReference<ChangeProfilePicFragment> weakTarget;
}
