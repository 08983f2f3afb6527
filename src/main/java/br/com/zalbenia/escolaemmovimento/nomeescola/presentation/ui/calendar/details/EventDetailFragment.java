/*
 * Shows event details in a vertical RecyclerView that uses EventDetailAdapter, on top of
 * CalendarDetailsFragment. onCreateView inflates the layout, fills in defaults and binds the
 * views; onViewCreated then attaches the adapter. The adapter is built lazily, once, from
 * selectedIndex, clients and the presenter. When setEventId has been given a non-empty id, each
 * resume asks the presenter to open that event.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.FeedDetailsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

/**
 * Event detail view
 */

public class EventDetailFragment extends CalendarDetailsFragment
{
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.loading_data_waiting_view)
    public View mLoadingView;

    private Unbinder unbinder;

    private EventDetailAdapter adapter;

    private LinearLayoutManager layoutManager;

    private String eventId = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        final View aView = inflater.inflate(R.layout.feed_detail_fragment, container, false);

        container.setFocusable(true);
        // Defaults are set before the adapter is built: the adapter constructor takes an int, so a
        // null selectedIndex would throw when unboxed.
        if (selectedIndex == null) selectedIndex = -1;
        if (clients == null) clients = new ArrayList<>();

        // The unbinder is kept so that onDestroyView can clear these views.
        unbinder = ButterKnife.bind(this, aView);

        return aView;
    }

    @Override
    public FeedDetailsAdapter getAdapter()
    {
        // Built only once, so later changes to selectedIndex or clients don't reach an existing
        // adapter.
        if (adapter == null)
        {
            adapter = new EventDetailAdapter(getActivity(), selectedIndex, clients, presenter, this);
        }

        return adapter;
    }

    private void setupRecyclerView()
    {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Called from onViewCreated, after onCreateView has bound mRecyclerView.
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
    }

    @Override
    public void showError2(Exception e)
    {
        // Errors are forwarded to the listener's showError.
        listener.showError(e);
    }

    @Override
    public void setLoading(boolean visibility)
    {
        mLoadingView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setEventId(String eventId)
    {
        this.eventId = eventId;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // openFile runs on every resume while eventId is non-empty, so returning to the fragment
        // loads the event again.
        if (AppUtils.isNotEmpty(eventId))
        {
            presenter.openFile(eventId);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Clears the bound views; it runs once per view, and a second unbind would throw.
        unbinder.unbind();
    }
}
