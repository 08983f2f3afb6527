/*
 * Shows the messages the user has sent as a paged list with pull-to-refresh, and a floating button
 * that opens the screen for writing a new one. `requestMessages` calls `MessageService` with a
 * `PostMessageStatus` whose type selects how results merge: type 0 replaces the list, and type 2
 * appends entries fetched from the last row's date. The callback stops both loading indicators,
 * merges the entries and updates the empty-state view. `canLoadMore` lets the scroll listener
 * start only one append at a time and is set again on success and on error. The adapter is created
 * lazily, and `onResume` refreshes only when the adapter is empty.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.MessageService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.FeedResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.PostMessageStatus;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.DetailActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * Fragmento que exibe a lista de mensagens enviadas.
 */
public class MessagesPostedFragment extends BaseFragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ViewIndexListener {

    /**
     * Set by `MessagesPostedFragmentInjector`; it must be injected before `onResume` triggers the
     * first request.
     */
    public MessageService messageService;

    @BindView(R.id.messages_posted_recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.messages_posted_swipe_refresh)
    public SwipeRefreshLayout mRefresh;

    @BindView(R.id.no_data_container)
    public View mNoDataView;

    @BindView(R.id.feed_loading_anim)
    public View mLoadingView;

    /**
     * These values are refreshed on each downward scroll and compared to decide when to fetch the
     * next page.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    private boolean canLoadMore;

    private Unbinder unbinder;
    private LinearLayoutManager layoutManager;

    private MessagesAdapter adapter;

    /**
     * Método utilizado para requisitar as mensagens a API.
     *
     * @param postMessageStatus Parâmetro com as informações necessárias para buscar as mensagens, eles descrevem que
     * tipo de busca queremos fazer (pull-to-refresh, scroll down, etc).
     */
    private void requestMessages(final PostMessageStatus postMessageStatus) {

        // The full loading view shows only while the list is empty; once rows exist, only the
        // swipe indicator remains.
        mLoadingView.setVisibility(getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);

        messageService.fetchSentMessages(postMessageStatus, new Callback<FeedResponse>() {
            @Override
            public void onSuccess(final FeedResponse response) {

                // Both outcomes turn paging back on, so a failed append can be retried by
                // scrolling again.
                canLoadMore = true;

                mRefresh.setRefreshing(false);
                mLoadingView.setVisibility(View.GONE);
                showMessages(response.getEntries(), postMessageStatus);
                updateNoDataView();

            }

            @Override
            public void onError(final Exception exception) {

                canLoadMore = true;

                mRefresh.setRefreshing(false);
                mLoadingView.setVisibility(View.GONE);
                // `listener` comes from `BaseFragment` and shows the error to the user.
                listener.showError(exception);
                updateNoDataView();

            }
        });

    }

    /**
     * Método utilizado para exibir as mensagens.
     *
     * @param mensagens Lista de mensagens para serem exibidas.
     * @param postMessageStatus Parâmetro com o tipo de busca que foi requisitada.
     */
    private void showMessages(final List<FeedEntry> mensagens, final PostMessageStatus postMessageStatus) {
        //Se for um Scroll devemos apenas inserir no final
        if (postMessageStatus.getType() == 2) {

            // With 20 rows loaded and 10 new entries, `startIndex` is 20 and rows 20 to 29 are
            // announced as inserted.
            int startIndex = getAdapter().getItemCount();
            getAdapter().addEntries(mensagens);
            getAdapter().notifyItemRangeInserted(startIndex, mensagens.size());

        } else if (postMessageStatus.getType() == 0) { //refresh

            // A refresh replaces the list with a copy and redraws everything. Types other than 0
            // and 2 leave the list untouched.
            getAdapter().setEntries(mensagens);
            getAdapter().notifyDataSetChanged();

        }
    }

    private void updateNoDataView() {
        // The empty-state view shows only when no rows are left after the merge.
        mNoDataView.setVisibility(getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private MessagesAdapter getAdapter() {
        if (adapter == null) {
            // The adapter starts with a null list and builds it on demand. It is attached here, so
            // `mRecyclerView` must already be bound.
            adapter = new MessagesAdapter(getActivity(), null, this);
            mRecyclerView.setAdapter(adapter);
        }
        return adapter;
    }

    public static MessagesPostedFragment newInstance() {
        final MessagesPostedFragment fragment = new MessagesPostedFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning with rows already loaded keeps them and skips the request.
        if (getAdapter().getItemCount() == 0) {
            onRefresh();
        }
        onResumeHook();
    }

    @Override
    public void onPause() {
        // The service's `refresh` is called before the superclass pause runs.
        messageService.refresh();
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Type 0 replaces the list, and the empty third argument means no paging date is sent.
        requestMessages(
                new PostMessageStatus(getUser().getToken(), 0, ""));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.messages_posted_fragment, container, false);
        getToolbarHelper().inject(this);

        // The bound fields stay null until this call, so the listener and layout manager setup
        // must come after it.
        this.unbinder = ButterKnife.bind(this, rootView);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        //Adiciona o listener ao SwipeRefreshLayout
        mRefresh.setOnRefreshListener(this);

        //Adiciona o layout manager ao RecyclerView
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter outlives the view, so a recreated `RecyclerView` gets the existing rows
        // back.
        if (adapter != null) {
            mRecyclerView.setAdapter(adapter);
        }

        /*
        Coloca o listener para implementar ações no scroll(carregar + dados ao chegar ao fim da lista)
         */
        canLoadMore = true; //inicialmente podemos carregar mais elementos
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {

                super.onScrolled(recyclerView, dx, dy);

                //Se o scroll está realmente indo para baixo
                if (dy > 0) {
                    //Obtem dados dos layout
                    visibleItemCount = layoutManager.getChildCount();
                    // These are read only when scrolling down, so upward scrolls never trigger a
                    // fetch.
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    //Se a soma de visibleItemCount e firstVisibleItem alcançar totalItemCount, carrega mais elementos
                    if (canLoadMore && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        // The flag is cleared before the request so that later scroll events
                        // cannot start a second append. For example, 5 visible rows from position
                        // 15 out of 20 gives 20 >= 20 and triggers one request.
                        canLoadMore = false;

                        // The last row's entry date is sent as the paging point for the type-2
                        // request.
                        FeedEntry lastMessage = adapter.getEntry(totalItemCount - 1);

                        requestMessages(new PostMessageStatus(getUser().getToken(),
                                2, lastMessage.getEntryDate()));
                    }
                }

            }

        });

        return rootView;
    }

    /**
     * Abre o detalhe da mensagem selecionada.
     *
     * @param view O componente interativo que recebeu o click na UI.
     * @param index A posição do post na lista.
     */
    @Override
    public void onViewIndexSelected(final View view, final int index) {
        // `index` is the holder's adapter position passed in by `MessagesAdapter`.
        final FeedEntry post = adapter.getEntry(index);

        DetailActivity.start(getActivity(), post, null, index, true);
    }

    /**
     * Exibe o botão flutuante de envio de mensagem, se disponível.
     */
    @Override
    public void onResumeHook() {
        // When `BaseFragment` reports the fragment as unavailable, the button is left as it is.
        if (isUnavailable()) {
            return;
        }
        try {
            final FloatingActionButton fab = listener.getFloatingActionButton(MessagesPostedFragment.this);
            if (fab != null) {
                fab.setVisibility(View.VISIBLE);
                fab.setImageResource(R.drawable.message_post_filled);
                fab.setOnClickListener(MessagesPostedFragment.this);
            }
        } catch (final ClassCastException e) {
            timber.log.Timber.e(e);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, but the adapter field is kept for the next
        // `onCreateView`.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(final View v) {
        // Opens the send-message item through the launcher with no extra data.
        ActivityLauncher.openResourceItem(getActivity(), null,
                new MenuItem("ENVIAR_MENSAGEM"));
    }

}
