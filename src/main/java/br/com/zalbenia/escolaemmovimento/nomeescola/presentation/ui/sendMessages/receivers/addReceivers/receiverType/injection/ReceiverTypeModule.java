/*
 * Holds the Translations given at construction and hands them to each presenter it creates.
 * providePresenter() builds a new ReceiverTypePresenterImpl on every call, so a caller that wants
 * one shared presenter must keep it itself.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType.injection;

import kotlin.jvm.internal.Intrinsics;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType.ReceiverTypeContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType.ReceiverTypePresenterImpl;

public final class ReceiverTypeModule {
	//region Attributes

	private final Translations mTranslations;

	//endregion

	//region Constructors

	public ReceiverTypeModule(Translations mTranslations) {
		// A null Translations fails at construction with an exception naming the parameter, so
		// providePresenter() never passes null.
		Intrinsics.checkParameterIsNotNull(mTranslations, "mTranslations");
		this.mTranslations = mTranslations;
	}

	//endregion

	//region Custom Methods

	public final ReceiverTypeContract.Presenter providePresenter() {
		return new ReceiverTypePresenterImpl(mTranslations);
	}

	//endregion
}
