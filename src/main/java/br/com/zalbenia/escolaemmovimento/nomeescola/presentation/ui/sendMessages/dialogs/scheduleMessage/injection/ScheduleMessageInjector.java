/*
 * Contract for injecting the schedule dialog's adapter and presenter into its fragment.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.ScheduleMessageFragment;

public interface ScheduleMessageInjector {
    void inject(ScheduleMessageFragment fragment);

}
