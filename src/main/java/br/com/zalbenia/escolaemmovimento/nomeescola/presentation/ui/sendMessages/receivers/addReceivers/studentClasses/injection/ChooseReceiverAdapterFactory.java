/*
 * Wraps ChooseClassesModule.provideAdapter as a provider. Each get() first pulls a presenter from
 * the supplied provider, then asks the module for an adapter built on it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseReceiverAdapterFactory implements Factory<ChooseReceiverAdapter> {
  private final ChooseClassesModule module;

  private final Provider<ChooseReceiverContract.Presenter> presenterProvider;

  public ChooseReceiverAdapterFactory(
      ChooseClassesModule module,
      Provider<ChooseReceiverContract.Presenter> presenterProvider) {
    // These asserts only run with JVM assertions enabled; without them a null argument surfaces
    // later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Factory<ChooseReceiverAdapter> create(ChooseClassesModule module,
      Provider<ChooseReceiverContract.Presenter> presenterProvider) {
    return new ChooseReceiverAdapterFactory(module, presenterProvider);
  }

  @Override
  public ChooseReceiverAdapter get() {
    // A null adapter from the module is rejected here with a NullPointerException carrying the
    // message below, rather than being handed to callers.
    ChooseReceiverAdapter result =
        Preconditions.checkNotNull(
            module.provideAdapter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
