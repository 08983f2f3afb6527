package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.DocumentIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Folder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.FragmentFactory;

public class DocFolderFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        ViewIndexListener, DocsContract.View {

    public DocsContract.Presenter presenter;

    private boolean hasMorePages;
    private View loadingView;
    private View noDataView;
    private DocAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.docs_fragment, container, false);

        this.recyclerView = v.findViewById(R.id.docs_fragment_recycler_view);
        this.refreshLayout = v.findViewById(R.id.docs_fragment_swipe_refresh);
        this.loadingView = v.findViewById(R.id.docs_fragment_loading_view);
        this.noDataView = v.findViewById(R.id.docs_fragment_no_data_view);

        this.noDataView.setVisibility(View.GONE);

        this.refreshLayout.setOnRefreshListener(this);
        hasMorePages = true;

        DocsInjector component = DocsComponent.builder()
                .appComponent(getToolbarHelper())
                .build();
        component.inject(this);

        return v;
    }

    @Override
    public void onViewIndexSelected(View view, int index) {
        presenter.onItemClick(index);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int documentId = getArguments().getInt("ID_DOCUMENT");

        Folder folder = new Folder();
        folder.setIdValue(documentId);

        this.presenter.updateDoc(folder);
        this.presenter.attachView(this);

        setupList();
    }

    private void setupList() {
        this.layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.adapter = new DocAdapter(presenter, this);

        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(adapter);

        // Requests the next page once the last item is reached while scrolling.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int lastItem = layoutManager.findLastVisibleItemPosition();

                boolean afterScroll = dy != 0;

                if (afterScroll && hasMorePages && lastItem == presenter.getItemCount() - 1) {
                    hasMorePages = false;
                    presenter.loadNextPage();
                }
            }
        });
    }

    public static DocFolderFragment newInstance(int documentId) {
        DocFolderFragment fragment = new DocFolderFragment();
        Bundle args = new Bundle();
        args.putInt("ID_DOCUMENT", documentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showNoData() {
        this.noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        listener.startIntentService(DocumentIntentService.class);

        if (presenter.getItemCount() == 0) {
            presenter.onRefresh();
        }
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        presenter.onRefresh();
    }

    @Override
    public void showError(Exception exception) {
        this.listener.showError(exception);
    }

    @Override
    public void showDoc(Folder folder) {
        if (isAnimated()) {
            listener.openFragment(FragmentFactory.createDocumentFragment(folder), folder.getNameCopy());
        } else {
            ActivityLauncher.openDocDetail(getActivity(), folder.getIdOrZero());
        }
    }

    @Override
    public void notifyDataChanged() {
        hasMorePages = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openDoc(Folder folder) {
        if (isAnimated()) {
            listener.openFragment(FragmentFactory.createDocumentFragment(folder), folder.getNameCopy());
        } else {
            ActivityLauncher.openDocumentFolder(getActivity(), folder);
        }
    }
}
