/*
 * Presenter state for choosing message receivers: a full list and a filtered view of it. View
 * positions always index the filtered list, while getResult reads selections from the full list.
 * Both lists share the same Receiver objects, so a selection made under one filter survives a
 * later filter. setReceivers shows the loading state and filter hides it, so the view is expected
 * to call filter after new receivers arrive.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.TeamJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.DisposableHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ReceiverList;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseReceiversPresenter extends DisposableHolder implements StudentReceiversContract.StudentReceiversPresenter {

    private List<Receiver> receivers;
    private List<Receiver> filteredReceivers = new ArrayList<>();
    private StudentReceiversContract.StudentReceiversView view;

    public List<Receiver> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<? extends Receiver> receivers) {
        // Both lists are new copies, so later changes to the caller's list don't reach them, but
        // the Receiver objects are shared.
        this.receivers = new ArrayList<>(receivers);
        this.filteredReceivers = new ArrayList<>(receivers);
        if (view != null) {
            view.showLoading();
        }
    }

    public StudentReceiversContract.StudentReceiversView getView() {
        return view;
    }

    @Override
    public void setView(StudentReceiversContract.StudentReceiversView view) {
        this.view = view;
    }

    public void handleError(Exception exception) {
        if (view != null) {
            view.showError(exception);
        }
    }

    @Override
    public void filter(CharSequence value) {
        // An empty or null value keeps every receiver. Otherwise it is a case-insensitive
        // substring match on the name, e.g. "blu" matches "Team Blue", and a receiver with a null
        // name is left out.
        filteredReceivers = new ArrayList<>();
        if (receivers != null) {
            for (Receiver receiver : receivers) {
                if (TextUtils.isEmpty(value) || (receiver.getName() != null
                        && receiver.getName().toLowerCase().contains(value.toString().toLowerCase()))) {
                    filteredReceivers.add(receiver);
                }
            }
        }
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public Receiver getReceiver(int position) {
        // Throws IndexOutOfBoundsException when position is outside the filtered list.
        return filteredReceivers.get(position);
    }

    @Override
    public int getCount() {
        return filteredReceivers.size();
    }

    @Override
    public void toggleReceiver(int position) {
        getReceiver(position).changeSelection();
    }

    // Selects every listed receiver, or clears them all when all of them are already selected.
    @Override
    public void toggleAll() {
        // With selections [true, false], allSelected ends false and both become selected; an empty
        // filtered list leaves it true, and the second loop then changes nothing.
        boolean allSelected = true;
        for (Receiver receiver : filteredReceivers) {
            allSelected = allSelected && receiver.getSelected();
        }
        for (Receiver receiver : filteredReceivers) {
            receiver.setSelected(!allSelected);
        }
    }

    // Takes the receiver out of the list.
    @Override
    public void addReceiver(int position) {
        Receiver receiver = filteredReceivers.remove(position);
        // The object is removed from the full list by equals, so it stays out after the filter
        // changes; this needs receivers to have been set.
        receivers.remove(receiver);
        if (view != null) {
            view.showLoading();
        }
    }

    // The selected receivers, serialized as the ReceiverList the message screen reads back.
    @Override
    public Single<String> getResult() {
        List<Receiver> selected = new ArrayList<>();
        if (receivers != null) {
            for (Receiver receiver : receivers) {
                if (receiver.getSelected()) {
                    selected.add(receiver);
                }
            }
        }
        // The JSON is built at this call, not on subscription, and is handed out through an
        // already completed Single.
        return Single.just(TeamJsonBuilder.serializeEntity(new ReceiverList(selected)));
    }
}
