/*
 * Dagger members injector that sets the fragment's two presenter fields from their providers. The
 * injected component calls injectMembers from ChangeProfilePicFragment.injectDependencies. Each
 * call asks each provider for a value, so whether the fragment gets a shared or a new presenter
 * depends on how the provider is scoped.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

public final class ChangeProfilePicFragment_MembersInjector implements dagger.MembersInjector<ChangeProfilePicFragment> {
  private final javax.inject.Provider<ChangeImageContract.ChangeImagePresenter> presenterProvider;
  private final javax.inject.Provider<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider;

  public ChangeProfilePicFragment_MembersInjector(
javax.inject.Provider<ChangeImageContract.ChangeImagePresenter> presenterProvider, 
javax.inject.Provider<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert searchFilePresenterProvider != null;
    this.searchFilePresenterProvider = searchFilePresenterProvider;
  }

  public static dagger.MembersInjector<ChangeProfilePicFragment> create(
javax.inject.Provider<ChangeImageContract.ChangeImagePresenter> presenterProvider, 
javax.inject.Provider<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider) {
    return new ChangeProfilePicFragment_MembersInjector(presenterProvider, searchFilePresenterProvider);
  }

  @Override
  public void injectMembers(ChangeProfilePicFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before either provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are public, so the injector writes them directly without calling a setter.
    instance.mPresenter = presenterProvider.get();
    instance.mSearchFilePresenter = searchFilePresenterProvider.get();
  }
}
