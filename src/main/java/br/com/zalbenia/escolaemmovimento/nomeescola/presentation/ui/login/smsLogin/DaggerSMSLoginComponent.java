/*
 * Wires the dependencies of the SMS login screen. The builder takes an AppComponent, and
 * initialize chains a ContextProfileService provider into the SMSLoginPresenter factory, then into
 * the fragment's members injector, which inject then runs. A component can only be obtained
 * through builder().commonComponent(...).build(), because build refuses to run without an
 * AppComponent. Each inject call asks the presenter provider for a presenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.smsLogin;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementação Dagger do {@link SMSLoginComponent}.
 */
public final class DaggerSMSLoginComponent implements SMSLoginComponent {
    private Provider<ContextProfileService> contextProfileServiceProvider;

    private Provider<SMSLoginPresenter> smsLoginPresenterProvider;

    private Provider<SMSLoginContract.Presenter> presenterProvider;

    private MembersInjector<SMSLoginFragment> smsLoginFragmentMembersInjector;

    private DaggerSMSLoginComponent(Builder builder) {
        // The assert runs only when assertions are enabled. This constructor is reached only from
        // Builder.build, which has already checked the AppComponent.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        // The providers are created in dependency order, each one taking the previous one, so
        // moving these lines would hand null to a factory.
        contextProfileServiceProvider = new ContextProfileServiceProvider(builder.appComponent);
        smsLoginPresenterProvider = SMSLoginPresenter_Factory.create(contextProfileServiceProvider);
        // The raw double cast lets the provider of the concrete presenter stand in for the
        // contract type the fragment's field expects. This is the unchecked cast that the
        // annotation above silences.
        presenterProvider = (Provider<SMSLoginContract.Presenter>) (Provider) smsLoginPresenterProvider;
        smsLoginFragmentMembersInjector = SMSLoginFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(SMSLoginFragment loginFragment) {
        smsLoginFragmentMembersInjector.injectMembers(loginFragment);
    }

    /**
     * Fornece o serviço exposto pelo componente da aplicação.
     */
    private static class ContextProfileServiceProvider implements Provider<ContextProfileService> {
        private final AppComponent appComponent;

        ContextProfileServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ContextProfileService get() {
            // The AppComponent is asked on every get. If it returns null, this fails with the
            // message below instead of handing null to the presenter.
            return Preconditions.checkNotNull(appComponent.contextProfileService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder commonComponent(AppComponent appComponent) {
            // Null is rejected here, so build fails only when this setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SMSLoginComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSMSLoginComponent(this);
        }
    }
}
