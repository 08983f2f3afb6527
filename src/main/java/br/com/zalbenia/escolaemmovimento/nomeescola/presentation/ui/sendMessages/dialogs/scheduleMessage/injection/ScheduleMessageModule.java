/*
 * Holds the request being edited and a ViewIndexListener and supplies the dialog's presenter and
 * adapter. Each call builds a new object, because caching happens in ScheduleMessageComponent. The
 * request must not be null, since the presenter's constructor reads its schedulingDate.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.ScheduleMessageAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.ScheduleMessageContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.SchedulePresenter;

public final class ScheduleMessageModule {
    private final NewsToPostRequest request;
    private final ViewIndexListener dataComponent;

    public ScheduleMessageModule(NewsToPostRequest mNewsToPostRequest, ViewIndexListener dataComponent) {
        this.request = mNewsToPostRequest;
        this.dataComponent = dataComponent;
    }

    public final ScheduleMessageAdapter provideAdapter(ScheduleMessageContract.Presenter presenter) {
        // The adapter receives the given presenter and the stored listener.
        return new ScheduleMessageAdapter(presenter, this.dataComponent);
    }

    public final ScheduleMessageContract.Presenter providePresenter() {
        // The presenter only reads this request, and save() hands back a new request instead of
        // changing it.
        return (ScheduleMessageContract.Presenter)(new SchedulePresenter(this.request));
    }
}
