/*
 * Lets the user choose clients from a delivery channel's client list, then moves on to the
 * create-support screen with that choice stored on the channel. newInstance sets the channel and
 * feed entry on the fields and also writes them as arguments through
 * CreateSupportFragment.arguments. onCreateView reads them back from the arguments when the fields
 * are empty after recreation, then fills the list through loadClients and loadItems. saveAndFinish
 * writes the selection into the channel and opens CreateSupportFragment with the same channel and
 * entry.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.adapter.SelectableItemsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.SimpleChooseObjFragment;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ChooseSupportClientFragment extends SimpleChooseObjFragment<ReqClient> implements ViewIndexListener {

    private DeliverChannel deliverChannel;
    private FeedEntry feedEntry;

    /**
     * The fields serve the first creation, and the arguments bundle serves a recreated fragment
     * whose fields start out null.
     */
    public static ChooseSupportClientFragment newInstance(DeliverChannel deliverChannel, FeedEntry feedEntry){
        ChooseSupportClientFragment fragment = new ChooseSupportClientFragment();

        fragment.setDeliverChannel(deliverChannel);
        fragment.setFeedEntry(feedEntry);
        fragment.setArguments(CreateSupportFragment.arguments(deliverChannel, feedEntry));

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The keys must match those written by CreateSupportFragment.arguments, or both values
        // unwrap to nothing.
        if (this.deliverChannel == null && getArguments() != null) {
            this.deliverChannel = Parcels.unwrap(getArguments().getParcelable("EXTRA_DELIVER_CHANNEL"));
            this.feedEntry = Parcels.unwrap(getArguments().getParcelable("EXTRA_FEED_ENTRY"));
        }

        // Runs on every view creation, so the adapter is rebuilt from the channel's current client
        // list each time.
        this.loadClients();

        return view;
    }

    @Override
    protected void saveAndFinish() {
        // With no channel nothing is saved and no screen opens, so the selection is dropped.
        if(this.deliverChannel == null)
            return;

        // Replaces the channel's clients with a copy of the selected values, which is an empty
        // list when nothing is selected.
        this.deliverChannel.setClients(new ArrayList<>(this.selectedItems.values()));

        this.listener.openFragment(CreateSupportFragment.newInstance(this.deliverChannel, this.feedEntry), "");
    }

    public void setDeliverChannel(DeliverChannel deliverChannel) {
        this.deliverChannel = deliverChannel;
    }

    public void setFeedEntry(FeedEntry feedEntry) {
        this.feedEntry = feedEntry;
    }

    @Override
    protected void loadItems(List<ReqClient> items) {
        // Each call builds a new adapter and passes this fragment as its ViewIndexListener.
        this.adapter = new SelectableItemsAdapter<>(getActivity(), items, this);
        this.mRecyclerView.setAdapter(this.adapter);
    }

    public void loadClients() {
        // When there is no channel, the list keeps whatever adapter it already had.
        if(this.deliverChannel == null)
            return;

        this.loadItems(this.deliverChannel.getClients());
    }
}
