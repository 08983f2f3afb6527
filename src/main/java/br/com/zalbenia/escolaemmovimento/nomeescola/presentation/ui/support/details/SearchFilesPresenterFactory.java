/*
 * Supplies file-search presenters. Each get() takes a FileUploadService from the provider and asks
 * the DetailsModule for a new presenter, throwing a NullPointerException with the given message if
 * the module returns null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFilesPresenterFactory implements Factory<SearchFilesContract.FileSearchPresenter> {
  private final DetailsModule module;
  private final Provider<FileUploadService> dataSourceProvider;

  public SearchFilesPresenterFactory(
      DetailsModule module, Provider<FileUploadService> dataSourceProvider) {
    // The asserts take effect only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SearchFilesContract.FileSearchPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSearchFilesPresenter(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchFilesContract.FileSearchPresenter> create(
	  DetailsModule module, Provider<FileUploadService> dataSourceProvider) {
    // Only forwards to the constructor.
    return new SearchFilesPresenterFactory(module, dataSourceProvider);
  }
}
