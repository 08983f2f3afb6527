/*
 * Dagger members injector for the authorization photo fragment. It keeps one provider for the main
 * presenter and one for the file-search presenter, and each injectMembers call asks each provider
 * for a value and writes it into the fragment's public fields. A null fragment is rejected with
 * NullPointerException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPermissionProfilePicFragment_MembersInjector implements MembersInjector<AddPermissionProfilePicFragment> {
  private final Provider<AddPermissionProfilePicContract.Presenter> presenterProvider;

  private final Provider<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider;

  public AddPermissionProfilePicFragment_MembersInjector(
      Provider<AddPermissionProfilePicContract.Presenter> presenterProvider,
      Provider<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails at get() during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert searchFilePresenterProvider != null;
    this.searchFilePresenterProvider = searchFilePresenterProvider;
  }

  public static MembersInjector<AddPermissionProfilePicFragment> create(
      Provider<AddPermissionProfilePicContract.Presenter> presenterProvider,
      Provider<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider) {
    return new AddPermissionProfilePicFragment_MembersInjector(presenterProvider, searchFilePresenterProvider);
  }

  @Override
  public void injectMembers(AddPermissionProfilePicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set in the same call, so after injection the fragment can use both
    // presenters.
    instance.mPresenter = presenterProvider.get();
    instance.mSearchFilePresenter = searchFilePresenterProvider.get();
  }
}
