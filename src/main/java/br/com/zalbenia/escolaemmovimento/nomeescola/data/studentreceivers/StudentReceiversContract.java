/*
 * Pairs a view that shows loading, empty and error states with a presenter that loads and filters
 * receivers, exposes them by position, toggles them and returns a result as a Single.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.ResultListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

import io.reactivex.Single;

public interface StudentReceiversContract {

    interface StudentReceiversView {
        void showEmpty();
        void showLoading();
        void hideLoading();

        void showError(Exception err);
    }

    /**
     * Extends ResultListener typed on the view above, so every receivers presenter shares that
     * view type.
     */
    interface StudentReceiversPresenter extends ResultListener<StudentReceiversView> {
        void loadReceivers();

        void filter(CharSequence value);

        Receiver getReceiver(int position);

        Single<String> getResult();

        int getCount();

        void toggleAll();

        void toggleReceiver(int position);

        void addReceiver(int position);
    }
}
