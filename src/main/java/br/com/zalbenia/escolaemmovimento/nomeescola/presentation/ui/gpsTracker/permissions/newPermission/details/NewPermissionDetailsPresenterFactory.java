/*
 * Dagger factory that makes a search-files presenter by taking the upload service from its
 * provider and handing it to NewPermissionDetailsModule.createPresenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPermissionDetailsPresenterFactory implements Factory<SearchFilesContract.FileSearchPresenter> {
  private final NewPermissionDetailsModule module;

  private final Provider<FileUploadService> uploadFilesServiceProvider;

  public NewPermissionDetailsPresenterFactory(NewPermissionDetailsModule module, Provider<FileUploadService> uploadFilesServiceProvider) {  
    assert module != null;
    this.module = module;
    assert uploadFilesServiceProvider != null;
    this.uploadFilesServiceProvider = uploadFilesServiceProvider;
  }

  @Override
  public SearchFilesContract.FileSearchPresenter get() {  
    return Preconditions.checkNotNull(module.createPresenter(uploadFilesServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry used by the component, equivalent to calling the constructor.
   */
  public static Factory<SearchFilesContract.FileSearchPresenter> create(NewPermissionDetailsModule module, Provider<FileUploadService> uploadFilesServiceProvider) {  
    return new NewPermissionDetailsPresenterFactory(module, uploadFilesServiceProvider);
  }
}
