/*
 * Implements Dagger's MembersInjector for RequisitionDetailsFragment. It fills the fragment's two
 * @Inject presenter fields from the providers it was built with, calling each provider once per
 * injected instance. The constructor checks for null providers only through assert, which runs
 * only when Java assertions are enabled.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequisitionDetailsFragment_MembersInjector implements MembersInjector<RequisitionDetailsFragment> {
  private final Provider<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider;
  private final Provider<AttendanceDetailsContract.Presenter> presenterProvider;

  public RequisitionDetailsFragment_MembersInjector(Provider<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider, Provider<AttendanceDetailsContract.Presenter> presenterProvider) {
    assert searchFilePresenterProvider != null;
    this.searchFilePresenterProvider = searchFilePresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RequisitionDetailsFragment> create(Provider<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider, Provider<AttendanceDetailsContract.Presenter> presenterProvider) {
    return new RequisitionDetailsFragment_MembersInjector(searchFilePresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RequisitionDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fileSearchPresenter = searchFilePresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
