/*
 * Builds the document-detail presenter. get() takes a SessionManager from the field named
 * localRepositoryProvider and a ContentService from credentialsProvider.
 * UiModule.provideDocsDetailPresenter then reads the current user from the session and passes that
 * User, plus the service, to a new DocDetailPresenter. The presenter never receives the
 * SessionManager itself, only the User current at build time.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail.DocDetailContract.DocDetailPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DocsDetailPresenterFactory implements Factory<DocDetailPresenterContract> {
  private final UiModule uiModule;
  private final Provider<SessionManager> localRepositoryProvider;
  /**
   * Supplies the ContentService that is passed to the presenter as its client.
   */
  private final Provider<ContentService> credentialsProvider;

  public DocsDetailPresenterFactory(
      UiModule uiModule,
      Provider<SessionManager> localRepositoryProvider,
      Provider<ContentService> credentialsProvider) {  
    assert uiModule != null;
    this.uiModule = uiModule;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert credentialsProvider != null;
    this.credentialsProvider = credentialsProvider;
  }

  public static Factory<DocDetailPresenterContract> create(
      UiModule uiModule,
      Provider<SessionManager> localRepositoryProvider,
      Provider<ContentService> credentialsProvider) {  
    return new DocsDetailPresenterFactory(uiModule, localRepositoryProvider, credentialsProvider);
  }

  /**
   * Only the presenter is null-checked; a null user from the session is passed into it unchecked.
   */
  public DocDetailPresenterContract provideDocsDetailPresenter() {  
    return Preconditions.checkNotNull(
        uiModule.provideDocsDetailPresenter(localRepositoryProvider.get(), credentialsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DocDetailPresenterContract get() {
    return provideDocsDetailPresenter();
  }
}
