/*
 * Shows the support channel list and routes a chosen channel to the next step. onCreateView
 * inflates the layout, reads an optional FeedEntry and injects the presenter, and onViewCreated
 * sets up the list. onResume attaches the presenter and loads only while the adapter is empty, and
 * onPause detaches it. Taps go to the presenter, which answers with a nested list, a chosen
 * channel, or the root list again on back. When a FeedEntry was passed, the first loaded channel
 * is picked automatically.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.channels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport.ChooseSupportClientFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport.CreateSupportActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport.CreateSupportFragment;

import org.parceler.Parcels;

import java.util.List;

public class SupportFragment extends BaseFragment implements ViewIndexListener, SupportContract.SupportView {

  private RecyclerView recyclerView;
  private LinearLayoutManager layoutManager;
  private ChannelAdapter adapter;
  public SupportContract.SupportPresenter presenter;
  private FeedEntry feedEntry;
  private View loadingView;
  private View noDataView;
  private boolean useActivity;

  /**
   * With useActivity true, a chosen channel opens CreateSupportActivity instead of a fragment
   * pushed through the listener.
   */
  public static SupportFragment newInstance(boolean useActivity) {
    SupportFragment fragment = new SupportFragment();
    fragment.setUseActivity(useActivity);
    return fragment;
  }

  /**
   * Returns null when there is no feed entry or no interactions, and the presenter then loads
   * without a channel id.
   */
  private Integer getSupportChannelId() {
    if (feedEntry == null || feedEntry.getInteractions() == null) {
      return null;
    }

    return feedEntry.getInteractions().getIdSupportChannel();
  }

  /**
   * The adapter is created lazily with a null list, so getItemCount stays zero until channels
   * arrive.
   */
  private ChannelAdapter getAdapter() {

    if (adapter == null) {
      adapter = new ChannelAdapter(getActivity(), null, this);
    }

    return adapter;
  }

  private void setupRecyclerView() {
    layoutManager =
            new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(getAdapter());
  }

  /**
   * Attach the view to the presenter and load the channels when the list is empty
   */
  @Override
  public void onResume() {
    super.onResume();

    presenter.attachView(this);

    // Loading only while the adapter is empty stops a resumed screen from refetching and replacing
    // a nested list that is already open.
    if (getAdapter().getItemCount() == 0) {
      presenter.loadChannels(getSupportChannelId());
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.detachView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    view = inflater.inflate(R.layout.deliver_channel_fragment, container, false);

    recyclerView = view.findViewById(R.id.attendance_recycler_view);
    loadingView = view.findViewById(R.id.channels_loading_data);
    noDataView = view.findViewById(R.id.channels_no_data);

    // The feed entry is unwrapped with Parceler from the "EXTRA_FEED_ENTRY" argument; without
    // arguments it stays null and no auto-selection happens.
    feedEntry = getArguments() != null ? (FeedEntry) Parcels.unwrap(getArguments().getParcelable("EXTRA_FEED_ENTRY")) : null;

    // Injection happens here, before onResume uses the presenter, and builds a new component and
    // presenter each time the view is created.
    SupportComponent.builder()
            .appComponent(getToolbarHelper())
            .supportModule(new SupportModule(getUser()))
            .build()
            .inject(this);

    return view;
  }

  @Override
  public void onViewIndexSelected(View view, int position) {

    // Reads the field directly because setupRecyclerView has already created the adapter;
    // showChannels also calls this with a null view.
    presenter.selectChannel(adapter.getChannel(position));
  }

  /**
   * Hide the empty state and set up the channel list
   *
   * @param view inflated view
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    noDataView.setVisibility(View.GONE);
    setupRecyclerView();
  }

  @Override
  public void showChannel(DeliverChannel channel, boolean multiClient) {

    // abre tela apartir do activity
    if (useActivity) {
      CreateSupportActivity.start(getActivity(), channel, feedEntry, false);
    } else {
      BaseFragment fragment = (multiClient)
              ? ChooseSupportClientFragment.newInstance(channel, feedEntry)
              : CreateSupportFragment.newInstance(channel, feedEntry);

      listener.openFragment(fragment, getTitle());
    }
  }

  /**
   * Show error
   *
   * @param e erro
   */
  @Override
  public void showError(Exception e) {
    loadingView.setVisibility(View.GONE);
    noDataView.setVisibility(View.VISIBLE);

    listener.handleError(e);
  }

  /**
   * Show channel List
   *
   * @param channels channels
   */
  @Override
  public void showChannels(List<DeliverChannel> channels) {

    loadingView.setVisibility(View.GONE);

    getAdapter().setChannels(channels);

    // The no-data view is shown here; onViewCreated is where it gets hidden.
    if (channels == null || channels.size() == 0) {
      noDataView.setVisibility(View.VISIBLE);
    }

    // With a feed entry, channel 0 is selected as if it were tapped. For example, a list of three
    // opens its first channel right away.
    if (feedEntry != null && channels != null && channels.size() > 0) {
      onViewIndexSelected(null, 0);
    }
  }

  @Override
  public void showMoreChannels(List<DeliverChannel> channels) {

    // Back is enabled while a nested list is shown; onPreSetup turns it off and asks the presenter
    // to restore the root list.
    listener.setBackEnabled(true);

    getAdapter().setChannels(channels);
  }

  @Override
  public void onPreSetup() {
    listener.setBackEnabled(false);

    presenter.goBack();
  }

  @Override
  public boolean hasNavigation() {
    // Navigation is reported only while no grouping channel is open.
    return presenter.isSelectionEmpty();
  }

  public void setUseActivity(boolean useActivity) {
    this.useActivity = useActivity;
  }
}
