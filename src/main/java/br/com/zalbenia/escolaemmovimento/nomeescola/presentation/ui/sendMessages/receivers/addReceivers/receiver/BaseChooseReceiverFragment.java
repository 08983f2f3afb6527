/*
 * Implements the View2 side of the choose-receiver screen on top of BaseFragment and leaves
 * subclasses to supply the presenter, the adapter, and the loading, empty and list views. The
 * presenter is attached in onResume and detached in onPause, so view calls from the presenter stop
 * once the fragment pauses. Presenter calls become visibility changes and adapter refreshes, while
 * row taps and the save menu item are sent back to the presenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;

import java.util.HashMap;

public abstract class BaseChooseReceiverFragment extends BaseFragment implements ViewIndexListener, ChooseReceiverContract.View2 {

    private HashMap viewCache;

    public abstract ChooseReceiverContract.Presenter getPresenter();

    public abstract View getLoadingView();

    public abstract View getEmptyView();

    public abstract View getListView();

    public abstract ChooseReceiverAdapter getAdapter();

    private final void setVisibility(boolean visible, View view) {
        // VISIBLE for true and GONE for false, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoadingVisible(boolean loadingVisible) {
        setVisibility(loadingVisible, this.getLoadingView());
    }

    @Override
    public void setEmptyVisible(boolean emptyVisible) {
        setVisibility(emptyVisible, this.getEmptyView());
    }

    @Override
    public void setListVisible(boolean listVisible) {
        setVisibility(listVisible, this.getListView());
    }

    @Override
    public void onItemChanged(int pos) {
        // Redraws every row rather than only the one at pos.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showError(final Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "exception");
        // Hands the error to listener, a field inherited from BaseFragment.
        listener.showError(e);
    }

    @Override
    public void showLoadError(final Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "exception");
        // The exception's content is not shown; the user sees the fixed choose_classes_error
        // string resource instead.
        showMessageRes(br.com.eem.colegiovip.R.string.choose_classes_error);
    }

    @Override
    public void clearSelection() {
        // Clears the adapter's selections, then redraws all rows so the cleared state appears.
        getAdapter().clearSelections();
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void finishWithResult(final String resultData) {
        Intrinsics.checkParameterIsNotNull(resultData, "data");
        // getActivity can return null once the fragment is detached, so each use is checked. The
        // result is set before finish, so the caller receives the string under the
        // REQUEST_STUDENT_DATA extra with result code -20.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            activity.setResult(-20, new Intent().putExtra("REQUEST_STUDENT_DATA", resultData));
        }

        activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    @Override
    public void setSelectAll(boolean selectAll) {
        // Changes and redraws only when the value differs. Row 1 is the select-all row that
        // ChooseReceiverPresenter.onItemClick treats specially.
        if (getAdapter().getSelectAll() != selectAll) {
            getAdapter().setSelectAll(selectAll);
            getAdapter().notifyItemChanged(1);
        }
    }

    @Override
    public void toggleSelectAll() {
        // Unlike setSelectAll, this flips the flag unconditionally and always redraws row 1.
        getAdapter().setSelectAll(!getAdapter().getSelectAll());
        getAdapter().notifyItemChanged(1);
    }

    @Override
    public void onViewIndexSelected(View view, final int index) {
        // Passes the raw adapter index, header rows included; the presenter subtracts
        // getHeaderCount itself.
        this.getPresenter().onItemClick(index);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching starts the presenter's initial load whenever the interactor holds no
        // receivers, so the loading state can appear again on each resume.
        getPresenter().attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching clears the presenter's view, so interactor callbacks and send results that
        // arrive while paused are dropped.
        getPresenter().detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.onMenuItemSelected(item);
        // Only the save action triggers sendReceivers; every item still goes through
        // BaseFragment's handling first.
        if(item.getItemId() == br.com.eem.colegiovip.R.id.action_save) {
            this.getPresenter().sendReceivers();
        }
    }

    public void clearViewCache() {
        // viewCache may be null, so it is checked before clearing.
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
