/*
 * Wires the schedule dialog's objects for a ScheduleMessageFragment. The Builder collects a
 * ScheduleMessageModule and an AppComponent, and build() fails unless both are set. initialize()
 * then creates a cached presenter provider, a cached adapter provider built on it, and a members
 * injector that hands both to the fragment. Each component therefore yields at most one presenter
 * and one adapter, however many times inject is called.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.ScheduleMessageAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.ScheduleMessageContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.ScheduleMessageFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.ScheduleMessageFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleMessageComponent implements ScheduleMessageInjector {
    private Provider<ScheduleMessageContract.Presenter> presenterProvider;
    private Provider<ScheduleMessageAdapter> adapterProvider;
    private MembersInjector<ScheduleMessageFragment> fragmentInjector;

    private ScheduleMessageComponent(Builder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // This must be created first, since the adapter provider and the fragment injector on the
        // next lines take it. DoubleCheck makes every get() return the same presenter.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(SchedulePresenterFactory.create(builder.module));
        // Cached like the presenter, so repeated injections share one adapter.
        this.adapterProvider = dagger.internal.DoubleCheck.provider(ScheduleMessageAdapterFactory.create(builder.module, this.presenterProvider));
        this.fragmentInjector = ScheduleMessageFragment_MembersInjector.create(this.adapterProvider, this.presenterProvider);
    }

    @Override
    public void inject(ScheduleMessageFragment fragment) {
        this.fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private ScheduleMessageModule module;
        private AppComponent commonComponent;

        private Builder() {
        }

        /**
         * The value is checked for null and stored, and build() requires it to be set.
         */
        public Builder commonComponent(AppComponent commonComponent) {
            this.commonComponent = Preconditions.checkNotNull(commonComponent);
            return this;
        }

        public Builder module(ScheduleMessageModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Alias for commonComponent.
         */
        public Builder appComponent(AppComponent appComponent) {
            return commonComponent(appComponent);
        }

        /**
         * Alias for module.
         */
        public Builder scheduleMessageModule(ScheduleMessageModule module) {
            return module(module);
        }

        /**
         * Each missing dependency is reported with an IllegalStateException that names its type,
         * and the module is checked first.
         */
        public ScheduleMessageInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(ScheduleMessageModule.class.getCanonicalName() + " must be set");
            } else if (this.commonComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new ScheduleMessageComponent(this);
            }
        }
    }
}
