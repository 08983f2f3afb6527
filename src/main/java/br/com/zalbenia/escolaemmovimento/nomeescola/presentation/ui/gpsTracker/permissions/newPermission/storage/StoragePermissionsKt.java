/*
 * Decides how to obtain WRITE_EXTERNAL_STORAGE before NewPermissionDetailsFragment opens its file
 * search, and handles the system's answer. checkStoragePermission starts the flow. The result of
 * either request path is expected back in onStoragePermissionResult, which matches it by request
 * code 1.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.storage;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details.NewPermissionDetailsFragment;

import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionsKt {
  private static final int REQUEST_CODE_STORAGE = 1;

  private static final String[] STORAGE_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * There are three cases. If the permission is already granted, the search opens at once. If it
   * was refused before and a rationale is due, the fragment explains first through a
   * StoragePermissionRequest. Otherwise the permission is requested directly.
   */
  public static final void checkStoragePermission(NewPermissionDetailsFragment fragment) {
    if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), STORAGE_PERMISSIONS)) {
      fragment.openFileSearch();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, STORAGE_PERMISSIONS)) {
      fragment.requestStoragePermission(new StoragePermissionRequest(fragment));
    } else {
      fragment.requestPermissions(STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
    }
  }

  public static final void onStoragePermissionResult(NewPermissionDetailsFragment fragment, int requestCode, int[] grantResults) {
    // Results for any other code, for example 2, belong to other requests and are ignored.
    if (requestCode != REQUEST_CODE_STORAGE) {
      return;
    }
    if (PermissionUtils.verifyPermissions(grantResults)) {
      fragment.openFileSearch();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, STORAGE_PERMISSIONS)) {
      fragment.showStorageDeniedRationale();
    } else {
      // denied without a rationale to show, i.e. the user chose not to be asked again
      fragment.showStorageDeniedMessage();
    }
  }

  public static final String[] getStoragePermissions() {
    return STORAGE_PERMISSIONS;
  }

  public static final int getStorageRequestCode() {
    return REQUEST_CODE_STORAGE;
  }
}
