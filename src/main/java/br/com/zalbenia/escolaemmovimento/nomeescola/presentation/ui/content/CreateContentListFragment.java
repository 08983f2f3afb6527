package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.content;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.comparators.MenuItemWriteComparator;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.badge.MenuCallbacks;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class CreateContentListFragment extends BaseFragment implements ViewIndexListener, MenuCallbacks.MenuItemListener {

    @BindView(R.id.navigation_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.navigation_no_data_view)
    public View mNoDataView;

    private Unbinder unbinder;
    private MenuItem menuItem;
    private ContentAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private Map<Integer, MenuCallbacks.MenuRegistry> unreadItems;

    public static CreateContentListFragment newInstance(MenuItem menuItem) {
        CreateContentListFragment fragment = new CreateContentListFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRAS_MENU", Parcels.wrap(menuItem));

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.create_content_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        if (getArguments() != null) {
            this.menuItem = Parcels.unwrap(getArguments().getParcelable("EXTRAS_MENU"));
        }
        return v;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNoDataView.setVisibility(View.GONE);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        Collections.sort(menuItem.getSubMenus(), new MenuItemWriteComparator());
        adapter = new ContentAdapter(menuItem.getSubMenus(), this);
        mRecyclerView.setBackground(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.grid_background_color)));
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        updateNoDataVisibility(menuItem.getSubMenus());
    }

    private void updateNoDataVisibility(List<MenuItem> menuItems) {
        if (menuItems == null || menuItems.size() == 0) {
            mNoDataView.setVisibility(View.VISIBLE);
        } else {
            mNoDataView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onViewIndexSelected(View view, int index) {
        ActivityLauncher.openResourceItem(getActivity(), null, adapter.getItem(index));
    }

    private void fetchUnreadCounts(List<MenuItem> menuItems) {
        if (menuItems == null)
            return;

        listener.getUnreadCountManager().loadUnreadCounts(menuItems, getUser(), unreadItems, this, new Response.Listener() {
            @Override
            @SuppressWarnings({"unchecked"})
            public void onResponse(Object object) {
                setUnreadItems((Map<Integer, MenuCallbacks.MenuRegistry>) object);
            }

            private void setUnreadItems(Map<Integer, MenuCallbacks.MenuRegistry> unreadItems) {
                CreateContentListFragment.this.unreadItems = unreadItems;
                CreateContentListFragment.this.listener.getUnreadCountManager().register(CreateContentListFragment.this.unreadItems);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchUnreadCounts(menuItem.getSubMenus());
    }

    @Override
    public void onPause() {
        super.onPause();
        listener.getUnreadCountManager().unregister(unreadItems, this);
    }

    @Override
    public void onItemUpdated(MenuItem item) {
        adapter.updateItem(item);
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
