/*
 * Builds FolderPresenter instances. Each get() pulls a SessionManager, GroupRepository and
 * ContentService from their providers, constructs a new presenter, runs the MembersInjector over
 * it and returns the result. Nothing is cached, so every get() yields a separate presenter with
 * its own item list and timestamp. newInstance is a static shortcut to the constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.list;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.GroupRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContentService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FolderPresenterFactory implements Factory<FolderPresenter> {
  private final MembersInjector<FolderPresenter> membersInjector;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GroupRepository> databaseProvider;

  private final Provider<ContentService> contentServiceProvider;

  public FolderPresenterFactory(
      MembersInjector<FolderPresenter> membersInjector,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroupRepository> databaseProvider,
      Provider<ContentService> contentServiceProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert contentServiceProvider != null;
    this.contentServiceProvider = contentServiceProvider;
  }

  @Override
  public FolderPresenter get() {
    // Constructor arguments are supplied first and member injection runs second, on the already
    // built presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FolderPresenter(
            sessionManagerProvider.get(),
            databaseProvider.get(),
            contentServiceProvider.get()));
  }

  public static Factory<FolderPresenter> newInstance(
      MembersInjector<FolderPresenter> membersInjector,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroupRepository> databaseProvider,
      Provider<ContentService> contentServiceProvider) {
    return new FolderPresenterFactory(
        membersInjector, sessionManagerProvider, databaseProvider, contentServiceProvider);
  }
}
