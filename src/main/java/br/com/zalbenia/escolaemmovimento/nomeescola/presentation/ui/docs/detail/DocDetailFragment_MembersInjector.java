/*
 * Fills a DocDetailFragment's presenter field from the Provider passed to the constructor. Each
 * injectMembers call asks that provider again with get(), so whether fragments share one presenter
 * is up to the provider. A null fragment is rejected with a NullPointerException before the
 * provider is touched.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocDetailFragment_MembersInjector implements MembersInjector<DocDetailFragment> {
  private final Provider<DocDetailContract.DocDetailPresenterContract> presenterProvider;

  public DocDetailFragment_MembersInjector(Provider<DocDetailContract.DocDetailPresenterContract> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DocDetailFragment> create(Provider<DocDetailContract.DocDetailPresenterContract> presenterProvider) {
    return new DocDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DocDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
