package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

public final class ChangeProfilePicFragment_MembersInjector implements a.a_2<ChangeProfilePicFragment> {
  private final javax.a.a_2<ChangeImageContract.ChangeImagePresenter> presenterProvider;
  private final javax.a.a_2<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider;

  public ChangeProfilePicFragment_MembersInjector(
javax.a.a_2<ChangeImageContract.ChangeImagePresenter> presenterProvider, 
javax.a.a_2<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert searchFilePresenterProvider != null;
    this.searchFilePresenterProvider = searchFilePresenterProvider;
  }

  public static a.a_2<ChangeProfilePicFragment> create(
javax.a.a_2<ChangeImageContract.ChangeImagePresenter> presenterProvider, 
javax.a.a_2<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider) {
    return new ChangeProfilePicFragment_MembersInjector(presenterProvider, searchFilePresenterProvider);
  }

  @Override
  public void a(ChangeProfilePicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.b();
    instance.mSearchFilePresenter = searchFilePresenterProvider.b();
  }
}
