/*
 * Names a presenter contract that adds no methods to the student receivers presenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.receivers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers.StudentReceiversContract;

public interface ReceiversContract {
    interface ReceiversContractPresenter extends StudentReceiversContract.StudentReceiversPresenter {
    }
}
