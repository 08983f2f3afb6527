/*
 * Wires the edit-receivers screen. A Builder collects an EditReceiversModule and an AppComponent,
 * and build returns an injector whose inject fills an EditReceiversFragment with its adapter and
 * presenter. initialize chains three factories, interactor into presenter into adapter, and wraps
 * each in DoubleCheck so that one component instance yields a single shared object of each. The
 * fragment's members injector is given the same adapter and presenter providers, so the fragment
 * and the adapter share one presenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.receivers.ReceiversContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.EditReceiversFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.EditReceiversFragment_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;

public final class EditReceiversComponent implements EditReceiversInjector {
    /**
     * Set once by initialize during construction.
     */
    private javax.inject.Provider<ReceiversContract.ReceiversContractPresenter> interactorProvider;
    private javax.inject.Provider<ChooseReceiverContract.Presenter> presenterProvider;
    private javax.inject.Provider<ChooseReceiverAdapter> adapterProvider;
    private dagger.MembersInjector<EditReceiversFragment> editReceiversFragmentMembersInjector;

    private EditReceiversComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // Order matters because each factory is created with the provider built before it:
        // interactorProvider, then presenterProvider, then adapterProvider. DoubleCheck.provider
        // keeps the first value produced, which makes each binding a single instance for the
        // lifetime of this component.
        interactorProvider = dagger.internal.DoubleCheck.provider(ReceiverListInteractorFactory.create(builder.module));
        presenterProvider = dagger.internal.DoubleCheck.provider(ChooseReceiverPresenterFactory.create(builder.module, interactorProvider));
        adapterProvider = dagger.internal.DoubleCheck.provider(ChooseReceiverAdapterFactory.create(builder.module, presenterProvider));
        // Passing the same cached adapterProvider and presenterProvider means the presenter
        // injected into the fragment is the one held by the injected adapter.
        editReceiversFragmentMembersInjector = EditReceiversFragment_MembersInjector.create(adapterProvider,
                presenterProvider);
    }

    @Override
    public void inject(EditReceiversFragment fragment) {
        // Because the providers are cached, a second fragment injected through this component
        // receives the same adapter and presenter instances as the first.
        editReceiversFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Setters reject null at once through Preconditions.checkNotNull, and the last value set wins.
     * initialize and editReceiversModule are aliases for commonComponent and module.
     */
    public static final class Builder {
        private EditReceiversModule module;
        private AppComponent commonComponent;

        public Builder module(EditReceiversModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder commonComponent(AppComponent commonComponent) {
            this.commonComponent = dagger.internal.Preconditions.checkNotNull(commonComponent);
            return this;
        }

        public Builder initialize(AppComponent commonComponent) {
            return commonComponent(commonComponent);
        }

        public Builder editReceiversModule(EditReceiversModule module) {
            return module(module);
        }

        /**
         * Both values must be set before building, or an IllegalStateException names the missing
         * type. For example, builder().module(m).build() without commonComponent throws with
         * AppComponent's canonical name.
         */
        public EditReceiversInjector build() {
            if (module == null) {
                throw new IllegalStateException(
                        EditReceiversModule.class.getCanonicalName()
                                + " must be set");
            }
            if (commonComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class
                                .getCanonicalName()
                                + " must be set");
            }
            return new EditReceiversComponent(this);
        }

        /**
         * Private, so a Builder can only be obtained from EditReceiversComponent.builder().
         */
        private Builder() {
        }
    }
}
