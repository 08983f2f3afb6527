/*
 * Builds the dialog's list adapter on demand. It asks the module for an adapter around the
 * presenter from presenterProvider and rejects a null result. In ScheduleMessageComponent that
 * provider caches, so the adapter and the fragment share one presenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.ScheduleMessageAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.ScheduleMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleMessageAdapterFactory implements Factory {
    private final ScheduleMessageModule module;
    private final Provider<ScheduleMessageContract.Presenter> presenterProvider;

    public ScheduleMessageAdapterFactory(ScheduleMessageModule module, Provider<ScheduleMessageContract.Presenter> presenterProvider) {
        assert module != null;

        this.module = module;
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public ScheduleMessageAdapter getAdapter() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if
        // provideAdapter returns null.
        return Preconditions.checkNotNull(this.module.provideAdapter(this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ScheduleMessageAdapter> create(ScheduleMessageModule module, Provider<ScheduleMessageContract.Presenter> presenterProvider) {
        return new ScheduleMessageAdapterFactory(module, presenterProvider);
    }

    @Override
    public Object get() {
        return this.getAdapter();
    }
}
