/*
 * Adapts ChooseClassesModule.provideInteractor to a provider. get() takes a ClassListService from
 * its upstream provider and returns the module's interactor for it, which the module builds with
 * the user it held at construction.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ClassListService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.teamreceivers.TeamReceiversContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiverInteractorFactory
    implements Factory<TeamReceiversContract.TeamReceiversContractPresenter> {
  private final ChooseClassesModule module;

  private final Provider<ClassListService> serviceProvider;

  public ReceiverInteractorFactory(
      ChooseClassesModule module, Provider<ClassListService> serviceProvider) {
    assert module != null;
    this.module = module;
    // Assertions only run when enabled in the JVM; without them a null provider passes here and
    // fails on the first get().
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static Factory<TeamReceiversContract.TeamReceiversContractPresenter> create(
      ChooseClassesModule module, Provider<ClassListService> serviceProvider) {
    return new ReceiverInteractorFactory(module, serviceProvider);
  }

  @Override
  public TeamReceiversContract.TeamReceiversContractPresenter get() {
    // Each call builds a new interactor; caching is left to whatever wraps this factory.
    TeamReceiversContract.TeamReceiversContractPresenter result =
        Preconditions.checkNotNull(
            module.provideInteractor(serviceProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
