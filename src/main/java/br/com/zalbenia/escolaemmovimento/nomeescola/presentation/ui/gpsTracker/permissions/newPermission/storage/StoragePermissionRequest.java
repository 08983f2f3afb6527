/*
 * Answer object passed to NewPermissionDetailsFragment.requestStoragePermission when a rationale
 * is due. proceed asks the system for the storage permission with the shared request code, and
 * cancel shows the denied rationale. Both first resolve a weak reference and do nothing if the
 * fragment has been collected.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.storage;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details.NewPermissionDetailsFragment;

import permissions.dispatcher.PermissionRequest;

import java.lang.ref.WeakReference;

final class StoragePermissionRequest implements PermissionRequest {
  
  /**
   * Weak so that a pending rationale prompt does not keep a finished fragment in memory.
   */
  private final WeakReference<NewPermissionDetailsFragment> fragmentRef;

  public StoragePermissionRequest(NewPermissionDetailsFragment fragment) {
    super();
    this.fragmentRef = new WeakReference(fragment);
  }

  @Override
  public void proceed() {
    NewPermissionDetailsFragment fragment = (NewPermissionDetailsFragment) this.fragmentRef.get();
    if (fragment == null) return;
    NewPermissionDetailsFragment it = fragment;
    it.requestPermissions(StoragePermissionsKt.getStoragePermissions(), StoragePermissionsKt.getStorageRequestCode());
  }

  @Override
  public void cancel() {
    NewPermissionDetailsFragment fragment = (NewPermissionDetailsFragment) this.fragmentRef.get();
    if (fragment == null) return;
    NewPermissionDetailsFragment it = fragment;
    it.showStorageDeniedRationale();
  }
}
