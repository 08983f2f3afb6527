/*
 * Abstract fragment whose subclasses supply the adapter, the loading indicator and the error
 * display. Item events from FeedsPresenter's listener are forwarded to the public presenter field.
 * A tap and an index selection both become presenter.onItemClick, the latter with mode 0, and long
 * clicks do nothing.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.details;

import android.view.View;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.FeedDetailsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.FeedDetailsContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.FeedsPresenter;

import java.util.List;

/**
 * Base of the detail pages: the items come from the details presenter handed in by the host, clicks go back to it.
 */
public abstract class CalendarDetailsFragment extends BaseFragment implements FeedsPresenter.FeedActionListener {

    /**
     * Must be assigned before any click arrives, because both click handlers call it without a
     * null check.
     */
    public FeedDetailsContract.FeedDetailsPresenter presenter;

    public Integer selectedIndex;

    public List<Client> clients;

    public abstract FeedDetailsAdapter getAdapter();

    public abstract void setLoading(boolean visibility);

    public abstract void showError2(Exception e);

    @Override
    public void onItemClick(View view, int mode, int index) {
        presenter.onItemClick(view, mode, index);
    }

    @Override
    public void onItemLongClick(View view, int index) {
    }

    @Override
    public void onViewIndexSelected(View view, int index) {
        presenter.onItemClick(view, 0, index);
    }
}
