/*
 * Lists a message's existing receivers for editing with multi-select enabled.
 * Companion.newInstance stores the receivers and translations on the instance before it is shown.
 * onCreateView binds views, builds the Dagger component whose module takes those values plus this
 * fragment as a ViewIndexListener, and has it inject the adapter and presenter. It then attaches
 * the adapter to the RecyclerView. The overrides expose the loading, empty and list views and the
 * adapter to BaseChooseReceiverFragment, and finishWithResult hands the chosen data back to the
 * hosting activity and closes it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.injection.EditReceiversComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.injection.EditReceiversModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.BaseChooseReceiverFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import kotlin.NotImplementedError;

import java.util.HashMap;
import java.util.List;

/**
 * Fragment that lists the receivers of a message for editing
 */
public final class EditReceiversFragment extends BaseChooseReceiverFragment implements ViewIndexListener, ChooseReceiverContract.View2 {

    /**
     * Static factory holder; use companion.newInstance rather than the constructor so receivers
     * and translations are set.
     */
    public static final EditReceiversFragment.Companion companion = new EditReceiversFragment.Companion();
    public Unbinder mBinder;
    public ChooseReceiverAdapter mAdapter;
    public ChooseReceiverContract.Presenter mPresenter;
    private List<? extends Receiver> receivers;
    private Translations translations;
    private HashMap viewCache2;
    @BindView(R.id.no_data_container)
    public View mEmptyView;
    @BindView(R.id.receiver_loading_view)
    public View mLoadingView;
    @BindView(R.id.receiver_main_layout)
    public View mMainView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Always true, so this screen allows more than one receiver to be selected.
     */
    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }

    @Override
    public ChooseReceiverContract.Presenter getPresenter() {
        ChooseReceiverContract.Presenter presenter = this.mPresenter;
        return presenter;
    }

    /**
     * Used both as getDefaultId, which makes AddReceiversActivity set the title, and in getTitle.
     */
    public int getTitleResource() {
        return R.string.edit_receivers_title;
    }

    /**
     * Static setters called only by newInstance; the values are read in injectDependencies, so
     * they must be set before onCreateView.
     */
    public static final void setTranslations(EditReceiversFragment fragment, Translations translations) {
        fragment.translations = translations;
    }

    public static final void setReceivers(EditReceiversFragment fragment, List receivers) {
        fragment.receivers = receivers;
    }

    /**
     * Passes the receivers, translations and this fragment into the module; after inject, mAdapter
     * and mPresenter are filled.
     */
    private final void injectDependencies() {
        EditReceiversComponent.builder()
                .initialize(this.getToolbarHelper())
                .editReceiversModule(new EditReceiversModule(this.receivers, this.translations, (ViewIndexListener) this))
                .build()
                .inject(this);
    }

    /**
     * Needs both the bound mRecyclerView and the injected mAdapter, which is why it runs last in
     * onCreateView.
     */
    private final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        RecyclerView recyclerView = this.mRecyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView = this.mRecyclerView;

        ChooseReceiverAdapter adapter = this.mAdapter;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Order matters: bind views first, then inject, then set up the list using both.
        View view = inflater.inflate(R.layout.choose_student_class_fragment, container, false);
        Unbinder unbinder = ButterKnife.bind(this, view);
        this.mBinder = unbinder;
        injectDependencies();
        setupRecyclerView();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.select_receivers_menu, menu);
    }

    @Override
    public void onReceiverSelected(Receiver receiver, Translations translations) {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public void onDestroyView() {
        // Views are released before super.onDestroyView, then the view cache is cleared.
        Unbinder binder = this.mBinder;
        binder.unbind();
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache2;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View getLoadingView() {
        View loadingView = this.mLoadingView;
        return loadingView;
    }

    @Override
    public View getEmptyView() {
        View emptyView = this.mEmptyView;
        return emptyView;
    }

    @Override
    public View getListView() {
        View mainView = this.mMainView;
        return mainView;
    }

    @Override
    public String getTitle() {
        // When isUnavailable reports true, an empty title is returned and no string resource is
        // looked up.
        Boolean detached = this.isUnavailable();
        String title;
        if (detached) {
            title = "";
        } else {
            title = this.getString(R.string.edit_receivers_title);
        }

        return title;
    }

    /**
     * Boxed resource id; AddReceiversActivity only applies it when it is positive.
     */
    @Override
    public Integer getDefaultId() {
        return getTitleResource();
    }

    @Override
    public ChooseReceiverAdapter getAdapter() {
        ChooseReceiverAdapter adapter = this.mAdapter;
        return adapter;
    }

    @Override
    public void finishWithResult(String data) {
        // The data goes under REQUEST_STUDENT_DATA, with REQUEST_STUDENT_FORCE_UPDATE set to true.
        Intent intent = (new Intent()).putExtra("REQUEST_STUDENT_DATA", data).putExtra("REQUEST_STUDENT_FORCE_UPDATE", true);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            activity.setResult(-20, intent);
        }

        // getActivity is read again and null-checked, so a detached fragment neither sets a result
        // nor finishes anything.
        activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates the fragment and stores both values on it through the static setters, ready for
         * injectDependencies.
         */
        public final EditReceiversFragment newInstance(List<? extends Receiver> receivers, Translations translations) {
            EditReceiversFragment fragment = new EditReceiversFragment();
            EditReceiversFragment.setReceivers(fragment, receivers);
            EditReceiversFragment.setTranslations(fragment, translations);
            return fragment;
        }
    }
}
