/*
 * Assembles the dependency graph for ChooseReceiverTypeFragment. The Builder collects a
 * ReceiverTypeModule and an AppComponent, and build() rejects either one if it is missing. The
 * component then wires a presenter factory over the module into a members injector. Callers go
 * builder(), set both inputs, build(), then inject(fragment), and inject() pushes the presenter
 * into the fragment through that injector.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType.injection;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.MembersInjector;

import javax.inject.Provider;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType.ChooseReceiverTypeFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType.ReceiverTypeContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType.ReceiverTypeFragmentInjector;

public final class ReceiverTypeComponent implements ReceiverTypeComponentInterface {

    //region Attributes

    private Provider<ReceiverTypeContract.Presenter> presenterProvider;

    private MembersInjector<ChooseReceiverTypeFragment> injector;

    //endregion

    //region Constructors

    private ReceiverTypeComponent(Builder builder) {
        // The constructor is private, so the only way here is Builder.build(), which has already
        // checked both inputs; the assert runs only when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    //endregion

    //region Custom Methods

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the injector is built from presenterProvider, so the provider must exist
     * first.
     */
    private void initialize(final Builder builder) {
        this.presenterProvider = ReceiverTypePresenterFactory.create(builder.receiverTypeModule);
        this.injector = ReceiverTypeFragmentInjector.create(presenterProvider);
    }

    @Override
    public void inject(ChooseReceiverTypeFragment chooseReceiverFragment) {
        this.injector.injectMembers(chooseReceiverFragment);
    }

    //endregion

    //region Classes

    public static final class Builder {

        //region Attributes

        private AppComponent appComponent;

        private ReceiverTypeModule receiverTypeModule;

        //endregion

        //region Builders

        private Builder() {
            // no-op
        }

        /**
         * Checks the module before the AppComponent, so when neither was set the exception names
         * ReceiverTypeModule.
         */
        public ReceiverTypeComponentInterface build() {

            if (receiverTypeModule == null) {
                throw new IllegalStateException(ReceiverTypeModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new ReceiverTypeComponent(this);
        }

        //endregion

        //region Custom Methods

        // This component does not use the module; it is only checked for null.
        @Deprecated
        public Builder presenterModule(PresenterModule presenterModule) {
            checkNotNull(presenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        /**
         * Alias that stores the given AppComponent exactly as appComponent() does, including its
         * null check.
         */
        public Builder toolbarHelper(AppComponent appComponent) {
            return appComponent(appComponent);
        }

        /**
         * A null argument fails here through checkNotNull rather than later in build().
         */
        public Builder receiverTypeModule(ReceiverTypeModule receiverTypeModule) {

            this.receiverTypeModule = checkNotNull(receiverTypeModule);
            return this;
        }

        //endregion
    }

    //endregion
}
