/*
 * Shows a list of receiver types in a RecyclerView and passes each tapped index to an injected
 * presenter, which calls back through the View methods to open a classes or students dialog or
 * show a not-found toast. Translations come in through Companion.newInstance and are kept both in
 * a field and in the arguments bundle. onCreateView binds views, runs injection, then builds the
 * adapter, so the presenter exists before the adapter needs it. The presenter is attached in
 * onResume and detached in onPause.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType.injection.ReceiverTypeComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType.injection.ReceiverTypeModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses.ChooseClassesFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;

import org.parceler.Parcels;

public final class ChooseReceiverTypeFragment
        extends BaseFragment
        implements ViewIndexListener, ReceiverTypeContract.View {

    

    @Override
    public void showOptionNotFound() {
         showToast2("Opção não encontrada");
    }

    @Override
    public void openClassesList() {
        // Both list actions open the same dialog fragment with the same translations; the flag is
        // true here and false in openStudentsList.
        listener.showDialog(ChooseClassesFragment.companion.newInstance(true, this.translations));
    }

    @Override
    public void openStudentsList() {
        listener.showDialog(ChooseClassesFragment.companion.newInstance(false, this.translations));
    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.choose_receiver_fragment, container, false);
        // The unbinder is kept so onDestroyView can release the ButterKnife bindings.
        Unbinder unbinder = ButterKnife.bind(this, view);
        this.unbinder = unbinder;
        // Injection must run before setupRecyclerView, because the adapter is built with the
        // presenter field that inject fills.
        this.initInjection();
        this.setupRecyclerView();

        return view;
    }

    public static final Companion companion = new Companion();
    /**
     * The field serves the current instance, while the parcel in the arguments lets initInjection
     * recover the translations after the fragment is recreated with an empty field.
     */
    public static final void setTranslations(ChooseReceiverTypeFragment fragment, Translations translations) {
        fragment.translations = translations;
        Bundle arguments = new Bundle();
        arguments.putParcelable("TRANSLATIONS", Parcels.wrap(Translations.class, translations));
        fragment.setArguments(arguments);
    }

    @Override
    public void onPause() {
        super.onPause();
        ReceiverTypeContract.Presenter mPresenter = this.presenter;

        mPresenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ReceiverTypeContract.Presenter mPresenter = this.presenter;

        mPresenter.attachView(this);
    }

    private final void initInjection() {
        ReceiverTypeComponent.Builder builder = ReceiverTypeComponent.builder().
                toolbarHelper(this.getToolbarHelper());

        // A set field wins; the arguments are only read when the field is null.
        if (this.translations == null && getArguments() != null) {
            this.translations = Parcels.unwrap(getArguments().getParcelable("TRANSLATIONS"));
        }
        Translations translations = this.translations;
        // Fails fast when neither the field nor the arguments hold translations, since the module
        // cannot be built without them.
        if(translations == null) {
            throw new NullPointerException();
        }

        ReceiverTypeComponent.Builder moduleBuilder = builder.receiverTypeModule(new ReceiverTypeModule(translations));

        Context context = this.getContext();
        // getContext returns null while the fragment is not attached, and PresenterModule needs a
        // context.
        if(context == null) {
            throw new NullPointerException();
        }

        moduleBuilder.presenterModule(new PresenterModule(context)).build().inject(this);
    }

    private final void setupRecyclerView() {
        ReceiverTypeContract.Presenter mPresenter = this.presenter;

        // The adapter gets this fragment as its ViewIndexListener, so row taps come back to
        // onViewIndexSelected.
        this.typeAdapter = new ChooseReceiverTypeAdapter(((ViewIndexListener)this), mPresenter);

        // Orientation 1 equals LinearLayoutManager.VERTICAL, and false keeps the normal item
        // order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(((Context)this.getActivity()), 1, false);

        RecyclerView recyclerView = this.mRecyclerView;

        recyclerView.setLayoutManager(layoutManager);
        recyclerView = this.mRecyclerView;

        ChooseReceiverTypeAdapter typeAdapter = this.typeAdapter;

        recyclerView.setAdapter(typeAdapter);
    }

    @Override
    public void onViewIndexSelected(View view, int index) {
        ReceiverTypeContract.Presenter mPresenter = this.presenter;

        // The index is forwarded unchanged; the presenter decides what it means.
        mPresenter.onItemClick(index);
    }

    public int getTitleRes() {
        return R.string.choose_receiver_frag_title;
    }

    @Override
    public void onDestroyView() {
        Unbinder unbinder = this.unbinder;

        // Bindings are released before the superclass tears the view down, then the view cache is
        // cleared.
        unbinder.unbind();
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if(viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public Integer getDefaultId() {
        // Reuses the title string resource id, boxed to Integer.
        return this.getTitleRes();
    }

    private Translations translations;

    @Override
    public String getTitle() {
        // getString needs an attached fragment, so an empty title is returned while isUnavailable
        // reports true.
        Boolean isFragmentDetachedFromActivity = isUnavailable();
        return isFragmentDetachedFromActivity? "": getString(R.string.choose_receiver_frag_title);
    }

    /**
     * Public so the injection component can assign it; it stays null until initInjection runs.
     */
    public ReceiverTypeContract.Presenter presenter;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public ChooseReceiverTypeAdapter typeAdapter;

    public Unbinder unbinder;
    private HashMap viewCache;
    

    public static final class Companion {


        /**
         * Use this instead of the constructor, because initInjection throws when no translations
         * were stored.
         */
        public final ChooseReceiverTypeFragment newInstance(Translations translations) {
            ChooseReceiverTypeFragment fragment = new ChooseReceiverTypeFragment();
            ChooseReceiverTypeFragment.setTranslations(fragment, translations);
            return fragment;
        }

        /**
         * The private constructor keeps the static companion field as the only instance.
         */
        private Companion() {
        }

    }
}
