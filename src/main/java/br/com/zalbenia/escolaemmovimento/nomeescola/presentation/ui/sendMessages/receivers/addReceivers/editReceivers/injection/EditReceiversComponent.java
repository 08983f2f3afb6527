package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.receivers.ReceiversContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.EditReceiversFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.EditReceiversFragment_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;

public final class EditReceiversComponent implements EditReceiversInjector {
    private javax.a.a_2<ReceiversContract.ReceiversContractPresenter> interactorProvider;
    private javax.a.a_2<ChooseReceiverContract.Presenter> presenterProvider;
    private javax.a.a_2<ChooseReceiverAdapter> adapterProvider;
    private a.a_2<EditReceiversFragment> editReceiversFragmentMembersInjector;

    private EditReceiversComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        interactorProvider = a.a.a_2.a(ReceiverListInteractorFactory.create(builder.module));
        presenterProvider = a.a.a_2.a(ChooseReceiverPresenterFactory.create(builder.module, interactorProvider));
        adapterProvider = a.a.a_2.a(ChooseReceiverAdapterFactory.create(builder.module, presenterProvider));
        editReceiversFragmentMembersInjector = EditReceiversFragment_MembersInjector.create(adapterProvider,
                presenterProvider);
    }

    @Override
    public void inject(EditReceiversFragment fragment) {
        editReceiversFragmentMembersInjector.a(fragment);
    }

    public static final class Builder {
        private EditReceiversModule module;
        private AppComponent commonComponent;

        public Builder module(EditReceiversModule module) {
            this.module = a.a.d_2.a(module);
            return this;
        }

        public Builder commonComponent(AppComponent commonComponent) {
            this.commonComponent = a.a.d_2.a(commonComponent);
            return this;
        }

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

        private Builder() {
        }
    }
}
