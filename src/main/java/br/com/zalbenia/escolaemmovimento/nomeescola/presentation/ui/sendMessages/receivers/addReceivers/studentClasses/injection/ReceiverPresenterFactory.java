/*
 * Adapts ChooseClassesModule.providePresenter to a provider. get() pulls an interactor from
 * upstream and returns a presenter built around it, using the module's counter flag and
 * translations.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.teamreceivers.TeamReceiversContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiverPresenterFactory implements Factory<ChooseReceiverContract.Presenter> {
  private final ChooseClassesModule module;

  private final Provider<TeamReceiversContract.TeamReceiversContractPresenter> interactorProvider;

  public ReceiverPresenterFactory(
      ChooseClassesModule module,
      Provider<TeamReceiversContract.TeamReceiversContractPresenter> interactorProvider) {
    // With assertions disabled, a null module is stored here and only fails with a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static Factory<ChooseReceiverContract.Presenter> create(
      ChooseClassesModule module,
      Provider<TeamReceiversContract.TeamReceiversContractPresenter> interactorProvider) {
    return new ReceiverPresenterFactory(module, interactorProvider);
  }

  @Override
  public ChooseReceiverContract.Presenter get() {
    // The upstream interactor must also be a StudentReceiversContract.StudentReceiversPresenter,
    // or the module's cast throws ClassCastException before the null check runs.
    ChooseReceiverContract.Presenter result =
        Preconditions.checkNotNull(
            module.providePresenter(interactorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
