/*
 * Adapts ReceiverTypeModule to a dependency-injection Factory: get() asks the module for a
 * presenter and rejects null, and create() is the static entry point used by
 * ReceiverTypeComponent.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType.ReceiverTypeContract;

public final class ReceiverTypePresenterFactory implements Factory<ReceiverTypeContract.Presenter> {

	//region Attributes

	private final ReceiverTypeModule mModule;

	//endregion

	//region Constructors

	public ReceiverTypePresenterFactory(ReceiverTypeModule module) {
		assert module != null;
		this.mModule = module;
	}

	//endregion

	//region Factory Methods

	@Override
	public ReceiverTypeContract.Presenter get() {
		// Nothing is cached here: each get() calls providePresenter(), which returns a fresh
		// instance, so two calls give two presenters.
		return Preconditions.checkNotNull(
				mModule.providePresenter(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	//endregion

	//region Custom Methods

	public static Factory<ReceiverTypeContract.Presenter> create(ReceiverTypeModule module) {
		return new ReceiverTypePresenterFactory(module);
	}

	//endregion
}
