/*
 * Supplies the receiver-type list and routes taps to screens. The count is fixed at two, and each
 * row's model comes from ReceiverType.FACTORY using the injected translations. A tap on index 0
 * opens the students list, index 1 the classes list, and any other index the not-found message.
 * Every branch checks the stored view first, so a tap with no view attached does nothing.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ReceiverType;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;

public final class ReceiverTypePresenterImpl extends PresenterHolder implements ReceiverTypeContract.Presenter {

    
    /**
     * Replaces any previously stored view.
     */
    public void attachView(ReceiverTypeContract.View view) {
        this.view = view;
    }

    public int getItemCount() {
        // Must stay in step with the indices handled by onItemClick and with the positions that
        // FACTORY accepts.
        return 2;
    }

    public ReceiverType getReceiverType(int position) {
        return ReceiverType.FACTORY.fromPosition(position, this.mTranslations);

    }

    public void onItemClick(int index) {
        // For example, index 1 opens the classes list, while -1 or 2 falls to default.
        switch(index) {
            case 0: {
                ReceiverTypeContract.View view = this.view;
                if(view != null) {
                    view.openStudentsList();
                }

                return;
            }
            case 1: {
                ReceiverTypeContract.View view = this.view;
                if(view != null) {
                    view.openClassesList();
                }

                return;
            }
            default: {
                ReceiverTypeContract.View view = this.view;
                if(view != null) {
                    view.showOptionNotFound();
                }
                return;
            }
        }

    }

    private final Translations mTranslations;
    private ReceiverTypeContract.View view;

    public ReceiverTypePresenterImpl(Translations mTranslations) {
        this.mTranslations = mTranslations;
    }
}
