/*
 * Builds AddMessagePresenterImpl instances for Dagger. get() takes one value from each of the four
 * providers and passes them to the presenter constructor in this order: session manager, upload
 * service, message service, login presenter. It then runs the members injector on the new object
 * before returning it. Each call to get() creates a new presenter; whether the dependencies are
 * shared depends on the providers supplied.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.MessageService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddMessagePresenterFactory implements Factory<AddMessagePresenterImpl> {
  private final MembersInjector<AddMessagePresenterImpl> membersInjector;

  private final Provider<SessionManager> userRepositoryProvider;

  private final Provider<FileUploadService> sessionServiceProvider;

  private final Provider<MessageService> connectionServiceProvider;

  private final Provider<LoginContract.LoginPresenter> userPresenterProvider;

  public AddMessagePresenterFactory(
      MembersInjector<AddMessagePresenterImpl> membersInjector,
      Provider<SessionManager> userRepositoryProvider,
      Provider<FileUploadService> sessionServiceProvider,
      Provider<MessageService> connectionServiceProvider,
      Provider<LoginContract.LoginPresenter> userPresenterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and only fails when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert connectionServiceProvider != null;
    this.connectionServiceProvider = connectionServiceProvider;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
  }

  @Override
  public AddMessagePresenterImpl get() {
    // injectMembers returns the same instance after field injection, so any injected members are
    // set before the caller receives the presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddMessagePresenterImpl(
            userRepositoryProvider.get(),
            sessionServiceProvider.get(),
            connectionServiceProvider.get(),
            userPresenterProvider.get()));
  }

  /**
   * Static entry point that only calls the constructor with the same arguments.
   */
  public static Factory<AddMessagePresenterImpl> create(
      MembersInjector<AddMessagePresenterImpl> membersInjector,
      Provider<SessionManager> userRepositoryProvider,
      Provider<FileUploadService> sessionServiceProvider,
      Provider<MessageService> connectionServiceProvider,
      Provider<LoginContract.LoginPresenter> userPresenterProvider) {
    return new AddMessagePresenterFactory(
        membersInjector,
        userRepositoryProvider,
        sessionServiceProvider,
        connectionServiceProvider,
        userPresenterProvider);
  }
}
