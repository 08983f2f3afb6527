package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage;

import b.d.b.g_2;

import e.a.b_2;

import java.lang.ref.WeakReference;

final class WeakPermissionCallback implements b_2 {
  public void a() {
     ChangeProfilePicFragment fragment = this.weakTarget.get();
     if (fragment == null) {
       return;
    }

    g_2.a(fragment, "weakTarget.get() ?: return");
     String[] permissions = ChangeProfilePicPermissionsKt.getWritePermissions();
     int requestCode = ChangeProfilePicPermissionsKt.getRequestCode();
     fragment.a_(permissions, requestCode);
  }

  public void b() {
     ChangeProfilePicFragment fragment = this.weakTarget.get();
     if (fragment == null) {
       return;
    }

    g_2.a(fragment, "weakTarget.get() ?: return");
     fragment.showWritePermissionDenied();
  }

  public WeakPermissionCallback(ChangeProfilePicFragment target) {
g_2.b(target, "target");
     this.weakTarget = new WeakReference<>(target);
  }

  private final WeakReference<ChangeProfilePicFragment> weakTarget;
}
