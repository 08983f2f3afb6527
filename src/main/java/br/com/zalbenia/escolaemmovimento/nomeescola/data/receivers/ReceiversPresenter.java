/*
 * Presents a fixed receiver list given at construction: loadReceivers hands a sorted copy to the
 * base presenter once, and getResult calls toggleAll before returning the base result.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.receivers;

import kotlin.collections.CollectionsKt;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers.BaseReceiversPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ReceiversPresenter extends BaseReceiversPresenter implements ReceiversContract.ReceiversContractPresenter {

    private final List<Receiver> receivers;

    public ReceiversPresenter(List<? extends Receiver> list) {
        receivers = (List<Receiver>) list;
    }

    @Override
    public void loadReceivers() {
        // A non-empty list already held by the base presenter skips loading, so repeated calls
        // keep the first sorted list.
        List<Receiver> document = getReceivers();
        boolean listNotNull = (document != null ? document.size() : 0) > 0;

        if (listNotNull)
            return;

        if (receivers != null) {
            List<Receiver> list = receivers;

            // sorted by recipient type, then by name
            List<Receiver> list2 = new ArrayList<>((Collection<Receiver>) CollectionsKt.sortedWith((Iterable) list, kotlin.comparisons.ComparisonsKt.compareBy((kotlin.jvm.functions.Function1) ReceiverTypeSelector.INSTANCE, (kotlin.jvm.functions.Function1) ReceiverNameSelector.INSTANCE)));
            // For (type, name) inputs (B, Ana), (A, Zeca), (A, Bia), the list set is (A, Bia), (A,
            // Zeca), (B, Ana); sortedWith builds a new list, so the constructor's list keeps its
            // order.
            setReceivers(list2);
        } else {
            // A null list at construction is reported through handleError as a bare Exception.
            handleError(new Exception());
        }
    }

    @Override
    public Single<String> getResult() {
        // toggleAll runs before the base result is built, so the result reflects its effect on the
        // receivers.
        toggleAll();

        return super.getResult();
    }
}
