/*
 * Shows the stored conversations in a RecyclerView with pull-to-refresh and keyword filtering, and
 * opens a chat screen when a row is chosen. onCreateView binds the views and creates the Realm
 * repository. onViewCreated then creates the service and loads every stored conversation into a
 * lazily built ConversationAdapter. onResume reattaches the adapter, scroll listener and click
 * listener and starts ConversationIntentService when online; onPause detaches them and calls
 * refresh on the service. A successful pull-to-refresh resets any filter to the full stored list;
 * the rows come from the repository query, not from the response.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.chat.conversations;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.Repository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.ConversationRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserListService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.ConversationService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.ConversationIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionDetails;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.chat.chat.ChatMessagesActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.adapters.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;

import io.realm.OrderedRealmCollection;

import java.util.List;

public class ConversationsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ViewIndexListener,
        BaseRecyclerAdapter.ItemClickListener {
    @BindView(R.id.conversations_recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.conversations_loading_data)
    public View mLoadingView;

    @BindView(R.id.conversations_no_data)
    public View mNoData;

    @BindView(R.id.conversation_swipe_container)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in onViewCreated, so onRefresh and onPause depend on that having run first.
     */
    private UserListService conversationService;
    /**
     * Created in onCreateView, before onViewCreated queries it; onDestroy clears it.
     */
    private Repository<SessionDetails> conversationRepository;
    private Unbinder unbinder;
    private Boolean loading = false;
    private ConversationAdapter adapter;
    /**
     * The full queryAll result. filterByKey narrows it, and an empty keyword shows it whole.
     */
    private OrderedRealmCollection<SessionDetails> conversations;
    /**
     * Replaced on each onResume and removed in onPause, so each added listener is removed exactly
     * once.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public static ConversationsFragment newInstance() {
        ConversationsFragment conversationsFragment = new ConversationsFragment();

        Bundle arguments = new Bundle();
        conversationsFragment.setArguments(arguments);

        return conversationsFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLoadingView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        conversationService = new ConversationService(getActivity());
        hideLoading();
        setupRecyclerView();
    }

    private void showConversations(OrderedRealmCollection<SessionDetails> data) {
        getAdapter().updateData(data);
    }

    private void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void setupScrollListener() {
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, including the start of a drag, hides the keyboard.
                listener.hideKeyboard();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Builds the adapter with no data on first use, attaches it, and returns the same instance
     * afterwards. onResume and onViewIndexSelected read the field directly, which relies on
     * setupRecyclerView having called this already.
     */
    private ConversationAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ConversationAdapter(getActivity(), null, this);
            mRecyclerView.setAdapter(adapter);
        }
        return adapter;
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);

        // Every stored conversation is kept in conversations and handed to the adapter through
        // updateData.
        conversations = conversationRepository.queryAll();
        showConversations(conversations);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the adapter that setupRecyclerView created; the field is already set by then.
        mRecyclerView.setAdapter(adapter);
        setupScrollListener();
        getAdapter().setItemClickListener(this);
        if (AppUtils.isNetworkAvailable(getActivity())) {
            listener.startIntentService(ConversationIntentService.class);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mRecyclerView.removeOnScrollListener(scrollListener);
        conversationService.refresh();
        // The cast picks the ItemClickListener overload for the null argument.
        getAdapter().setItemClickListener((BaseRecyclerAdapter.ItemClickListener) null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        conversationRepository.clear();
    }

    @Override
    public void onRefresh() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // The response list is not displayed. On success, onEnter scrolls to the top and
            // reshows the full stored list, clearing any keyword filter.
            conversationService.loadConversations(getUser(), new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    onSuccess((List) response);
                }

                public void onSuccess(List<SessionDetails> response) {
                    // Returns before touching any view when isUnavailable reports true.
                    if (isUnavailable()) return;
                    onEnter();
                    mSwipeRefreshLayout.setRefreshing(false);
                    hideLoading();
                }
            }, new ExceptionCallback() {
                @Override
                public void onExceptionResponse(Exception exception) {
                    if (isUnavailable()) return;
                    hideLoading();
                    listener.handleError(exception);
                }
            });
        } else {
            // Offline: a toast is shown and the swipe spinner stopped, with no request made.
            showToast2((getResources().getString(R.string.no_connection)));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.conversations_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);

        conversationRepository = new ConversationRealmDataSource();

        setDialogOpen(true);

        return v;
    }

    @Override
    public void onViewIndexSelected(View view, int index) {
        // The index is the layout position reported by the row's ViewHolder.
        SessionDetails session = (SessionDetails) adapter.getItem(index);
        if (listener.isBusy()) {
            return;
        }
        if (session != null) {
            // A copy of the session is saved under the user's internal key before the chat opens.
            // A busy listener or a missing item means neither happens.
            conversationRepository.saveAsyncWithKey(session.copy(0), getUser().getUserInternalKey(), null);
            openChat(session);
        }
    }

    public void openChat(SessionDetails session) {
        Intent intent = new Intent(getActivity(), ChatMessagesActivity.class);
        // The chat screen gets the group id and title value, plus getIconUrlValue, the same text
        // shown as the row description, and getCacheKeyValue for the avatar.
        intent.putExtra("IDCONVERSATION", session.getGroupIdCopy());
        intent.putExtra("SENDERNAME", session.getSessionKeyValue());
        intent.putExtra("CONVERSATION_DETAILS", session.getIconUrlValue());
        intent.putExtra("CONVERSATION_ICON_URL", session.getCacheKeyValue());
        startActivity(intent);
    }

    @Override
    public void onEnter() {
        mRecyclerView.scrollToPosition(0);
        // An empty keyword hides the keyboard and restores the unfiltered list.
        onMessage("");
    }

    @Override
    public void onItemsChanged() {
        if (isUnavailable()) return;

        // The empty-state view tracks the adapter count, e.g. a filter matching nothing shows it.
        mNoData.setVisibility((adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onMessage(String keyword) {

        OrderedRealmCollection<SessionDetails> data;
        // Empty or null keywords show the full list; anything else is filtered by the repository
        // against conversations.
        if (TextUtils.isEmpty(keyword)) {
            listener.hideKeyboard();
            data = conversations;
        } else {
            data = conversationRepository.filterByKey(keyword, conversations);
        }

        showConversations(data);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if onCreateView never bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
