/*
 * Creates the schedule presenter by calling the module's providePresenter on each get(). It throws
 * if that returns null. ScheduleMessageComponent wraps this factory in DoubleCheck, so the call
 * runs once per component.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.ScheduleMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulePresenterFactory implements Factory {
    private final ScheduleMessageModule module;

    public SchedulePresenterFactory(ScheduleMessageModule module) {
        assert module != null;

        this.module = module;
    }

    public ScheduleMessageContract.Presenter getPresenter() {
        // A null from providePresenter becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ScheduleMessageContract.Presenter> create(ScheduleMessageModule module) {
        return new SchedulePresenterFactory(module);
    }

    @Override
    public Object get() {
        return this.getPresenter();
    }
}
