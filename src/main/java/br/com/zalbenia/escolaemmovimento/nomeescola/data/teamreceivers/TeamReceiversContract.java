/*
 * Names a team presenter contract that adds no methods to the student receivers presenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.teamreceivers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers.StudentReceiversContract;

public interface TeamReceiversContract {
    interface TeamReceiversContractPresenter extends StudentReceiversContract.StudentReceiversPresenter {
    }
}
