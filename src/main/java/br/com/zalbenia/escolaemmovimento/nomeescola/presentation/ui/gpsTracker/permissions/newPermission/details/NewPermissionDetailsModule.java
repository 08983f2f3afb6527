/*
 * Supplies the search-files presenter for the new-permission details screen;
 * NewPermissionDetailsPresenterFactory calls createPresenter with the upload service it obtains.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesPresenterImpl;

public final class NewPermissionDetailsModule {
  private final User user;

  public NewPermissionDetailsModule(User user) {  
    this.user = user;
  }

  /**
   * Returns a new SearchFilesPresenterImpl on every call, built on the given upload service; any
   * reuse is left to the caller.
   */
  public final SearchFilesContract.FileSearchPresenter createPresenter(FileUploadService uploadFilesService) {  
    return new SearchFilesPresenterImpl(uploadFilesService);
  }
}
