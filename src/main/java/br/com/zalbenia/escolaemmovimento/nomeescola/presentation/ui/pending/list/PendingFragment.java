package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.pending.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsDataService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.PendencyCacheService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.EventType2;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.NewsEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.DetailActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The pendencies: invitations and messages still waiting for the user's answer.
 */
public class PendingFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, ViewIndexListener, Response.Listener<List<NewsEntry>>,
    ExceptionCallback {

  @BindView(R.id.feed_recycler_view)
  public RecyclerView mRecyclerView;

  @BindView(R.id.feed_swipe_refresh)
  public SwipeRefreshLayout mSwipeRefresh;

  @BindView(R.id.no_data_container)
  public View mNoData;

  @BindView(R.id.feed_loading_anim)
  public View mLoadingView;

  private Unbinder unbinder;
  private NewsDataService pendencyService;
  private PendingAdapter adapter;

  private void showPendencies() {
    if (isUnavailable() || mRecyclerView == null) return;

    List<NewsEntry> pendencies;
    try {
      pendencies = pendencyService.loadUserItems(getUser(), AppConstants.PENDENCIES_KEY);
    } catch (Exception e) {
      pendencies = new ArrayList<>();
    }
    adapter.setItems(pendencies);
    mNoData.setVisibility(pendencies.isEmpty() ? View.VISIBLE : View.GONE);
  }

  private void requestPendencies() {
    pendencyService.fetchItemsSince(getUser(),
        getSessionManager().getTimestampPreference(getUser(), AppConstants.PENDENCY_PREFERENCES,
            AppConstants.PENDENCY_TIMESTAMP),
        this, this);
  }

  private void stopLoading() {
    if (mSwipeRefresh == null) return;

    mSwipeRefresh.setRefreshing(false);
    mLoadingView.setVisibility(View.GONE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    final View rootView = inflater.inflate(R.layout.feed_fragment, container, false);
    unbinder = ButterKnife.bind(this, rootView);

    pendencyService = new PendencyCacheService(getActivity());
    adapter = new PendingAdapter(this);

    mSwipeRefresh.setOnRefreshListener(this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    mRecyclerView.setAdapter(adapter);

    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();

    showPendencies();
    mLoadingView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    requestPendencies();
    if (listener != null) listener.startIntentService(br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.PendencyIntentService.class);
  }

  @Override
  public void onPause() {
    pendencyService.clearCache();
    super.onPause();
  }

  @Override
  public void onRefresh() {
    requestPendencies();
  }

  @Override
  public void onResponse(List<NewsEntry> response) {
    stopLoading();
    showPendencies();
  }

  @Override
  public void onExceptionResponse(Exception exception) {
    stopLoading();
    if (listener != null) listener.showError(exception);
  }

  @Override
  public void onViewIndexSelected(View view, int index) {
    NewsEntry pendency = adapter.getItem(index);
    if (pendency != null && pendency.getNewsItem() != null) {
      DetailActivity.start(getActivity(), pendency.getNewsItem(), null, index, false);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  static class PendingAdapter extends RecyclerView.Adapter<PendingAdapter.ViewHolder> {

    private final ViewIndexListener listener;
    private List<NewsEntry> items = new ArrayList<>();

    PendingAdapter(ViewIndexListener listener) {
      this.listener = listener;
    }

    void setItems(List<NewsEntry> items) {
      this.items = items;
      notifyDataSetChanged();
    }

    NewsEntry getItem(int position) {
      return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_filtered_list, parent, false);
      return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      holder.bind(items.get(position), position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      private final ViewIndexListener listener;
      private final ImageView icon;
      private final TextView title;
      private final TextView author;
      private final TextView message;
      private final TextView date;

      ViewHolder(View itemView, ViewIndexListener listener) {
        super(itemView);
        this.listener = listener;
        icon = itemView.findViewById(R.id.icon_fitered_item);
        title = itemView.findViewById(R.id.tv_Title_filtered);
        author = itemView.findViewById(R.id.tv_author_name);
        message = itemView.findViewById(R.id.tv_message_body);
        date = itemView.findViewById(R.id.tv_day_month_filtered);
        itemView.setOnClickListener(this);
      }

      void bind(NewsEntry pendency, int position) {
        NewsItem item = pendency.getNewsItem();
        int tint = position % 2 == 0
            ? AppUtils.getCurrentSecondaryColor(itemView.getContext())
            : AppUtils.getCurrentPrimaryColor(itemView.getContext());

        title.setText("");
        author.setText("");
        message.setText("");
        if (item instanceof FeedEntry) {
          title.setText(((FeedEntry) item).getTitle());
          author.setText(((FeedEntry) item).getSender());
          message.setText(((FeedEntry) item).getDescription());
        } else if (item instanceof Event) {
          title.setText(((Event) item).getTitle());
          message.setText(((Event) item).getDescription());
        }

        if (item != null && item.getType() != null) {
          EventType2 type = EventType2.findById(item.getType());
          if (type != null) icon.setImageResource(type.getIcon());
          icon.setColorFilter(tint);
        }

        date.setText(pendency.getPublishDate() != null
            ? DateUtils.formatDate(pendency.getPublishDate(), "dd/MM HH:mm") : "");
      }

      @Override
      public void onClick(View v) {
        if (listener != null) listener.onViewIndexSelected(v, getAdapterPosition());
      }
    }
  }
}
