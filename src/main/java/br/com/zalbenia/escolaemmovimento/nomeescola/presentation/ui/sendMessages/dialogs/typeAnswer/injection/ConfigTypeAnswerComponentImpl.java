/*
 * Wires the answer-type settings screen: a builder collects the module and parent component, then
 * initialize builds the providers and the member injector that inject uses. The presenter and
 * adapter providers are wrapped in DoubleCheck, so each component creates one presenter and one
 * adapter, and the adapter receives the same presenter that the fragment gets.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.injection;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.ConfigTypeAnswerAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.ConfigTypeAnswerFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.ConfigTypeAnswerFragment_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.TypeAnswerContract;

public final class ConfigTypeAnswerComponentImpl implements ConfigTypeAnswerComponent {

    private Provider<ConfigTypeAnswerAdapter> adapterProvider;
    private Provider<TypeAnswerContract.Presenter> presenterProvider;
    private MembersInjector<ConfigTypeAnswerFragment> injector;

    private ConfigTypeAnswerComponentImpl(ConfigTypeAnswerComponentImpl.Builder builder) {
        assert builder != null;
        // The providers are built once here, and inject relies on this having run.
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(ConfigTypeAnswerComponentImpl.Builder builder) {
        // Built first because the adapter provider below takes it as input.
        this.presenterProvider = DoubleCheck.provider(ConfigTypeAnswerPresenterFactory.create(builder.module));
        this.adapterProvider = DoubleCheck.provider(ConfigTypeAnswerAdapterFactory.create(builder.module, this.presenterProvider));
        // The injector reads both memoized providers, so the fragment and its adapter share one
        // presenter instance.
        this.injector = ConfigTypeAnswerFragment_MembersInjector.create(this.adapterProvider, this.presenterProvider);
    }

    @Override
    public void inject(ConfigTypeAnswerFragment view) {
        this.injector.injectMembers(view);
    }

    public static final class Builder {
        private ConfigTypeAnswerModule module;
        private AppComponent parentComponent;

        private Builder() {

        }

        public ConfigTypeAnswerComponent build() {
            // build fails with IllegalStateException unless both module and parentComponent were
            // set, and the setters reject null through checkNotNull.
            if (this.module == null) {
                throw new IllegalStateException(ConfigTypeAnswerModule.class.getCanonicalName() + " must be set");
            } else if (this.parentComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new ConfigTypeAnswerComponentImpl(this);
            }
        }

        public ConfigTypeAnswerComponentImpl.Builder parentComponent(AppComponent appComponent) {
            this.parentComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ConfigTypeAnswerComponentImpl.Builder module(ConfigTypeAnswerModule module) {
            this.module = (ConfigTypeAnswerModule) Preconditions.checkNotNull(module);
            return this;
        }

    }
}
