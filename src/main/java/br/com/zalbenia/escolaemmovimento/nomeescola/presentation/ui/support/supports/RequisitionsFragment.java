/*
 * Shows the user's support requests in a swipe-to-refresh list. The user can filter by status or
 * archived state, search, swipe to archive or unarchive, open a request's details, or start a new
 * one. onCreateView binds views and injects the presenter and repositories, then loads every
 * request once with queryAll; reloadRequisitions narrows that collection through filterSupport
 * into the adapter whenever the search text, status filter, archive mode or feed entry changes.
 * onResume attaches the presenter, registers a local broadcast receiver that reloads the list,
 * starts the sync service and clears the filters; onPause detaches the click listener, saves
 * pending archives and unregisters the receiver. Swiped rows are only marked as selected in the
 * adapter; commitPendingArchives saves them later, on scroll, before opening details and on pause.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.AttendanceRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.PagerListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.RequisitionIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.SimpleMenuFragmentActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs.ListDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.FeedComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.FeedModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport.CreateSupportActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details.RequisitionDetailsActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports.adapter.RequisitionAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.adapters.BaseRecyclerAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.decorations.DividerDecoration;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.decorations.SwipeActionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.OrderedRealmCollection;

import org.parceler.Parcels;

/**
 * Acts as the list's click handler, the refresh handler, the listener that receives the filter
 * dialog's choice through onPageScrolled, and the view for the feed presenter.
 */
public class RequisitionsFragment extends BaseFragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ViewIndexListener, PagerListener, FeedContract.FeedPresenterView,
        BaseRecyclerAdapter.ItemClickListener {

    @BindView(R.id.requisition_frag_recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.req_undo_status_filter_rl)
    public View mUndoStatusVw;

    @BindView(R.id.req_undo_status_filter_tv)
    public TextView mUndoStatusTv;

    @BindView(R.id.requisition_frag_swipe_to_refresh)
    public SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.loading_data)
    public View mLoadingView;

    @BindView(R.id.req_empty_list_view)
    public View mNoData;

    /**
     * Public so RequisitionsFragment_MembersInjector can assign it directly; it is set in
     * onCreateView before setUpViews runs and attached to this view in onResume.
     */
    public FeedContract.FeedView presenter;

    public SupportRepository requisitionStore;

    public AttendanceRepository attendanceStore;

    /**
     * Read from the EXTRA_FEED_ENTRY argument; when present, the list is limited to its id and the
     * FAB replies through the presenter, and when null the filter receives id 0.
     */
    private FeedEntry feedEntry;

    /**
     * False lists active requests and true lists archived ones; it also decides which icon the
     * swipe shows.
     */
    private boolean showArchived = false;

    private Unbinder unbinder;

    /**
     * A new receiver is created on every onResume and unregistered in onPause, so only one is
     * registered at a time.
     */
    private BroadcastReceiver requisitionReceiver;

    /**
     * Null means no text filter; onMessage sets it and resets it to null for empty input.
     */
    private String searchQuery;

    /**
     * Null means any status; it is always null while showArchived is true.
     */
    private String statusFilter;

    /**
     * The full result of queryAll, loaded once per view creation and used as the base of every
     * filterSupport call.
     */
    private OrderedRealmCollection<Request> requisitions;

    private RequisitionAdapter adapter;

    /**
     * Created in setUpArchiveSwipe; updateArchiveIcon dereferences it, so setUpViews must run
     * before onEnter or a filter change.
     */
    private SwipeActionCallback swipeActionCallback;

    /**
     * Turned dark green while a row can be swiped and reset to the background color on any scroll
     * state change.
     */
    private DividerDecoration dividerDecoration;

    private FloatingActionButton fab;

    public RequisitionsFragment() {
    }

    /**
     * The bundle may carry EXTRA_FEED_ENTRY, which onCreateView unwraps into feedEntry.
     */
    public static RequisitionsFragment newInstance(Bundle bundle) {
        RequisitionsFragment requisitionsFragment = new RequisitionsFragment();
        requisitionsFragment.setArguments(bundle);

        return requisitionsFragment;
    }

    /**
     * Packs the entry with Parceler so onCreateView can unwrap it from the same key; animate is
     * passed on to startWithTransition unchanged.
     */
    public static void openRequisitions(Activity activity, FeedEntry entry, Boolean animate) {
        Intent intent = new Intent(activity, SimpleMenuFragmentActivity.class);
        intent.putExtra("EXTRA_HIDE_FAB", false);
        intent.putExtra("EXTRA_FEED_ENTRY", Parcels.wrap(entry));
        intent.putExtra("EXTRA_MENU", Parcels.wrap(new MenuItem("ATENDIMENTO")));

        SimpleMenuFragmentActivity.startWithTransition(activity, intent, animate);
    }

    /**
     * Pending archives are saved first, even when the listener is busy and the details screen is
     * not opened.
     */
    private void openDetails(Request request) {
        commitPendingArchives();

        if (listener.isBusy()) {
            return;
        }

        RequisitionDetailsActivity.start(getActivity(), request, null);
    }

    private void startRequisitionSync() {
        listener.startIntentService(RequisitionIntentService.class);
    }

    /**
     * With a feed entry, the presenter replies to that entry for the current user; without one,
     * the create screen opens with no channel and no entry.
     */
    private void openNewRequisition() {
        if (feedEntry != null) {
            presenter.reply(feedEntry, getUser(), Boolean.TRUE);
        } else {
            CreateSupportActivity.start(getActivity(), null, null, Boolean.FALSE);
        }
    }

    /**
     * Resets status and archive mode but keeps searchQuery, so any typed search text survives a
     * filter reset.
     */
    private void clearFilters() {
        mUndoStatusVw.setVisibility(View.GONE);
        statusFilter = null;
        showArchived = false;
        updateArchiveIcon();
        reloadRequisitions();
    }

    /**
     * For example, an entry with id 42, query "math" and no status yields filterSupport("math",
     * null, false, 42, requisitions); getAdapter makes sure the adapter is attached before it
     * receives the data.
     */
    private void reloadRequisitions() {
        int feedId = feedEntry != null ? feedEntry.getId() : 0;
        getAdapter().setData(requisitionStore.filterSupport(searchQuery, statusFilter, showArchived, feedId, requisitions));
    }

    /**
     * Swiping a row only marks it in the adapter; nothing is saved until commitPendingArchives
     * runs.
     */
    private void setUpArchiveSwipe() {
        if (getActivity() == null) {
            return;
        }

        ColorDrawable background = new ColorDrawable(getResources().getColor(R.color.dark_green));
        Drawable icon = androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.ic_archive_white_24dp);
        swipeActionCallback = new SwipeActionCallback(background, icon, new SwipeActionCallback.SwipeActionListener() {
            @Override
            public boolean canSwipe(int position) {
                Request e = adapter.getItem(position);
                if (e == null) {
                    return false;
                }

                if (e.getStatusText().matches("EM_ATENDIMENTO") || e.getStatusText().matches("AGUARDANDO")) {
                    return false;
                }

                if (adapter.getSelectedItems().containsKey(e.getId())) {
                    return false;
                }

                setDividerColor(R.color.dark_green);

                return true;
            }

            @Override
            public void onSwiped(int position) {
                adapter.selectItem(position);
            }
        });

        androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(swipeActionCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Any scroll state change saves pending archives and restores the divider color, so a swiped
     * row is saved as soon as the list moves.
     */
    private void setUpScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                commitPendingArchives();
                setDividerColor(R.color.common_background);
            }
        });
    }

    private void setUpDivider() {
        ColorDrawable background = new ColorDrawable(getResources().getColor(R.color.common_background));

        dividerDecoration = new DividerDecoration(background);

        mRecyclerView.addItemDecoration(dividerDecoration);
    }

    /**
     * Does nothing before the adapter exists. Each selected request is toggled and the map is
     * cleared afterward; the list is redrawn only if at least one entry was pending.
     */
    private void commitPendingArchives() {
        if (adapter == null) {
            return;
        }

        boolean changed = !adapter.getSelectedItems().isEmpty();

        for (Request request : adapter.getSelectedItems().values()) {
            toggleArchive(request);
        }

        adapter.getSelectedItems().clear();

        if (changed) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The icon shows the action a swipe will perform: unarchive while archived requests are
     * listed, archive otherwise.
     */
    private void updateArchiveIcon() {
        if (getActivity() == null) {
            return;
        }

        if (showArchived) {
            swipeActionCallback.setIcon(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.ic_unarchive_white_24dp));
        } else {
            swipeActionCallback.setIcon(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.ic_archive_white_24dp));
        }
    }

    /**
     * The layout manager is set before data arrives; the swipe, divider and scroll listener come
     * after, because setDividerColor needs dividerDecoration.
     */
    private void setUpViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        requisitions = requisitionStore.queryAll();
        reloadRequisitions();

        setUpArchiveSwipe();
        setUpDivider();
        setUpScrollListener();
    }

    /**
     * The adapter field survives onDestroyView, so after the view is recreated it is reattached to
     * the new RecyclerView instead of being rebuilt.
     */
    private RequisitionAdapter getAdapter() {
        if (adapter == null) {
            adapter = new RequisitionAdapter(this);
        }

        if (mRecyclerView != null && mRecyclerView.getAdapter() != adapter) {
            mRecyclerView.setAdapter(adapter);
        }

        return adapter;
    }

    /**
     * The loading view is hidden only when items exist; with zero items the empty view appears and
     * the loading view is left as it is.
     */
    private void updateEmptyState() {
        RequisitionAdapter adapter = getAdapter();

        if (adapter.getCount() > 0) {
            mNoData.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        } else {
            mNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works on a copy: the attendant flag is inverted, which archives or unarchives the request,
     * the requester flag is cleared, and the copy is saved asynchronously under the user's
     * internal key with no callback.
     */
    private void toggleArchive(Request request) {
        Request newRequest = request.copy();
        newRequest.setAttendantFlag(!request.isAttendantFlag());
        newRequest.setRequesterFlag(false);

        requisitionStore.saveAsyncWithKey(newRequest, getUser()
                .getUserInternalKey(), null);
    }

    /**
     * Needs dividerDecoration, so it works only after setUpDivider has run.
     */
    private void setDividerColor(int colorId) {
        ColorDrawable background = new ColorDrawable(getResources().getColor(colorId));
        dividerDecoration.setDrawable(background);
    }

    /**
     * Order matters: the presenter and click listener are attached first, then the receiver is
     * registered before the sync starts, so the sync's broadcast is caught.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() == null) {
            return;
        }

        presenter.attachView(this);

        getAdapter()
                .setItemClickListener(this);

        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts carrying exactly this action string reach the receiver.
        intentFilter.addAction("RequisitionIntentService.BROADCAST_ACTION");

        requisitionReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // Views are left untouched while isUnavailable() reports true.
                if (isUnavailable()) {
                    return;
                }

                mLoadingView.setVisibility(View.GONE);
                mSwipeRefresh.setRefreshing(false);
                reloadRequisitions();

                // Shows the empty view when filtering leaves zero rows; it is not hidden again
                // here when rows exist.
                if (getAdapter().getItemCount() == 0) {
                    mNoData.setVisibility(View.VISIBLE);
                } else {
                    mLoadingView.setVisibility(View.GONE);
                }
                mSwipeRefresh.setRefreshing(false);
            }
        };

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(requisitionReceiver, intentFilter);

        // onEnter scrolls to the top and clears the filters on every resume, so a status filter
        // chosen before leaving is reset on return.
        onResumeHook();
        startRequisitionSync();
        onEnter();
    }

    /**
     * The click listener is detached before pending archives are saved; the receiver field keeps
     * its reference, and onResume replaces it.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() == null) {
            return;
        }

        getAdapter()
                .setItemClickListener((BaseRecyclerAdapter.ItemClickListener) null);

        commitPendingArchives();

        if (requisitionReceiver != null) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(requisitionReceiver);
        }
    }

    /**
     * When offline, the spinner is stopped at once; when online, the receiver stops it once the
     * sync broadcasts.
     */
    @Override
    public void onRefresh() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            startRequisitionSync();
        } else {
            showToast2(getResources().getString(R.string.no_connection));
            mSwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Views are bound before they are used, and injection runs before setUpViews because
     * setUpViews reads requisitionStore.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.requisitions_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setDialogOpen(true);
        setActive(true);

        mSwipeRefresh.setOnRefreshListener(this);

        searchQuery = null;
        statusFilter = null;

        mUndoStatusVw.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);
        mUndoStatusVw.setOnClickListener(this);

        FeedComponent.builder()
                .presenterModule(new PresenterModule(getActivity()))
                .feedModule(new FeedModule(getUser()))
                .toolbarHelper(getToolbarHelper())
                .build()
                .inject(this);

        // Reset first so a recreated view without arguments does not keep the entry from an
        // earlier view.
        feedEntry = null;

        if (getArguments() != null) {
            feedEntry = Parcels.unwrap(getArguments().getParcelable("EXTRA_FEED_ENTRY"));
        }

        setUpViews();
        return rootView;
    }

    /**
     * Page selection needs no action here.
     */
    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Positions 0 to 3 pick a status through statusFromCode; a higher position lists archived
     * requests of any status. For example, position 4 sets showArchived true and statusFilter
     * null, tints the chip with statusColor(null) and labels it with
     * filter_requisition_options[4].
     */
    @Override
    public void onPageScrolled(int requestCode, int position) {
        // 10 is the request code of the status filter dialog
        if (requestCode == 10) {

            if (position < 4) { //Status
                showArchived = false;
                statusFilter = Request.statusFromCode(position);
            } else { //Archived
                showArchived = true;
                statusFilter = null;
            }

            updateArchiveIcon();
            mUndoStatusVw.setVisibility(View.VISIBLE);

            // Chooses between setBackground and setBackgroundDrawable depending on the running SDK
            // level.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                mUndoStatusVw.setBackground(ImageUtils.getTintedDrawable(R.drawable.round_shape_requisition,
                        Request.statusColor(statusFilter, getActivity()), getActivity()));
            } else {
                mUndoStatusVw.setBackgroundDrawable(ImageUtils.getTintedDrawable(R.drawable.round_shape_requisition,
                        Request.statusColor(statusFilter, getActivity()), getActivity()));
            }

            mUndoStatusTv.setText(getResources().getStringArray(R.array.filter_requisition_options)[position]);
            reloadRequisitions();
        }
    }

    /**
     * The undo button cancels a pending archive; any other view opens the details, except for rows
     * waiting to be archived.
     */
    @Override
    public void onViewIndexSelected(View view, int position) {
        if (view.getId() == R.id.requisition_undo) {
            adapter.deselectItem(position);
        } else {
            Request request = adapter.getItem(position);
            if (request != null && !adapter.getSelectedItems().containsKey(request.getId())) {
                openDetails(request);
            }
        }
    }

    /**
     * Opens the create screen for the chosen channel and the given entry.
     */
    @Override
    public void onChannelSelected(DeliverChannel channel, FeedEntry feedEntry) {
        CreateSupportActivity.start(getActivity(), channel, feedEntry, Boolean.FALSE);
    }

    @Override
    public void showSupport(Request support, FeedEntry feedEntry) { //Not used
    }

    @Override
    public void showEntry(FeedEntry feedEntry) { //Not used
    }

    /**
     * Request code 10 comes back in onPageScrolled, which is how the chosen position reaches this
     * fragment.
     */
    public void showFilterDialog() {
        if (getFragmentManager() == null) {
            return;
        }

        ListDialogFragment dialog = ListDialogFragment.newInstance(
                listener.getDialogTitle(),
                10,
                R.array.filter_requisition_options,
                R.string.req_message_choose_option,
                R.string.dialog_message_yes,
                R.string.dialog_message_cancel);

        dialog.setListener((PagerListener) this);
        dialog.show(getFragmentManager(), "reqStatusFilter");
    }

    /**
     * Called on every resume, so the list always returns to the top with the filters cleared.
     */
    @Override
    public void onEnter() {
        mRecyclerView.scrollToPosition(0);
        clearFilters();
    }

    @Override
    public void onDataLoaded() {
        updateEmptyState();
    }

    @Override
    public void onItemsChanged() {
        updateEmptyState();
    }

    @Override
    public void showError(Exception e) {
        listener.showError(e);
    }

    /**
     * Inserts the student's name into the message, or the generic client string when the name is
     * null or empty.
     */
    @Override
    public void showStudentName(String studentName) {
        String message;

        if (AppUtils.isNullOrEmpty(studentName)) {
            message = getString(R.string.error_no_clients_support_channel_feed,
                    new Object[]{getString(R.string.error_no_clients_support_client)});
        } else {
            message = getString(R.string.error_no_clients_support_channel_feed, new Object[]{studentName});
        }

        listener.showMessageWithActions(message, null, null);
    }

    /**
     * The FAB's clicks go to onClick under main_fab, which opens a new request.
     */
    @Override
    public void onResumeHook() {
        fab = listener.getFloatingActionButton(this);
        if (fab != null) {
            fab.setImageResource(R.drawable.ic_add);
            fab.setVisibility(View.VISIBLE);
            fab.setOnClickListener(this);
        }
    }

    /**
     * Logs an Answers event before showing the filter dialog.
     */
    @Override
    public void onMenuItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == R.id.action_filter_support) {
            com.crashlytics.android.answers.Answers.getInstance()
                    .logCustom(new CustomEvent("On Filter Support Calls"));
            showFilterDialog();
        }
    }

    /**
     * Empty text clears the search both here and in the listener; the list is reloaded in both
     * cases.
     */
    @Override
    public void onMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            searchQuery = null;
            listener.clearSearch();
        } else {
            searchQuery = message;
        }
        reloadRequisitions();
    }

    /**
     * Unbinding nulls the bound view fields, while the adapter and decorations are kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The undo chip clears the filters; the FAB is ignored while the listener is busy.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.req_undo_status_filter_rl:
                clearFilters();
                break;

            case R.id.main_fab:
                if (!listener.isBusy()) {
                    openNewRequisition();
                }
                break;
        }
    }
}
