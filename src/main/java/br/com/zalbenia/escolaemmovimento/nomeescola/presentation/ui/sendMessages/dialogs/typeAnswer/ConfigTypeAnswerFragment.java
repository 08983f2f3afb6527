/*
 * Shows the answer-type settings list and relays the user's choices between the list, picker
 * dialogs and TypeAnswerContract.Presenter. onCreateView binds the views, builds the injection
 * component from the REQUEST_NEWS argument so the adapter and presenter fields get set, and then
 * attaches the adapter. The presenter is attached to this view only between onResume and onPause.
 * Row taps go to presenter.onItemClick, which calls back showDialog or showTypeAnswerDialog; the
 * date and option those dialogs report go back to the presenter. The save menu item calls onSave,
 * and finishWithResult returns the edited request to the activity and closes it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.PagerListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.PickerListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs.DatePickerDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.injection.ConfigTypeAnswerComponentImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.injection.ConfigTypeAnswerModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswerDialog.AnswerTypeDialog;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Date;
import java.util.HashMap;

import org.parceler.Parcels;

public final class ConfigTypeAnswerFragment extends BaseFragment implements PickerListener, ViewIndexListener, PagerListener, TypeAnswerContract.View2 {
    /**
     * Shared entry point for creating instances with their arguments.
     */
    public static final ConfigTypeAnswerFragment.Factory FACTORY = new ConfigTypeAnswerFragment.Factory(null);
    /**
     * Marker for option callbacks: only onPageScrolled calls whose position equals -1 reach the
     * presenter. showTypeAnswerDialog passes -1 as the dialog's first argument.
     */
    private final int requestCode3 = -1;
    public Unbinder unbinder;

    @BindArray(R.array.send_message_type_answer)
    public String[] mTypeAnswersArray;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * adapter and presenter are set by injection inside initPresenter. Any use before onCreateView
     * runs ends in an uninitialized-property exception.
     */
    public ConfigTypeAnswerAdapter adapter;
    public TypeAnswerContract.Presenter presenter;
    private HashMap viewCache;

    @Override
    public void showDialog() {
        // Called back by the presenter. The picker reports its result to onDateSet on this
        // fragment.
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();
        datePicker.setListener((PickerListener) this);
        datePicker.setStartDate(Boolean.valueOf(false));
        DialogFragment dialog = (DialogFragment) datePicker;
        listener.showDialogFragment(dialog);
    }

    @Override
    public void onDateSet(DatePicker datePicker) {
        // Converts the picker's selection into a Date before the presenter sees it. The presenter
        // must already be injected, or this throws.
        Date date = DateUtils.datePickerToDate(datePicker);
        TypeAnswerContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        Intrinsics.checkExpressionValueIsNotNull(date, "date");
        presenter.onDateSelected(date);
    }

    @Override
    public void onDateChanged(DatePicker datePicker) {
    }

    @Override
    public void onTimeSet(TimePicker timePicker) {
    }

    @Override
    public void onTimeChanged(TimePicker timePicker) {
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }

    private final void setupRecyclerView() {
        // Orientation 1 is vertical, and items are not laid out in reverse.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), 1, false);
        RecyclerView recyclerView = this.mRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
        }

        recyclerView.setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        recyclerView = this.mRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
        }

        ConfigTypeAnswerAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        // Needs the adapter injected by initPresenter, so this must run after it.
        recyclerView.setAdapter((RecyclerView.Adapter) currentAdapter);
    }

    private final void initPresenter() {
        // Default used when the fragment has no arguments. When arguments exist, the request is
        // read from REQUEST_NEWS instead, and a null result there ends in throwNpe.
        NewsToPostRequest request = new NewsToPostRequest();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            request = (NewsToPostRequest) Parcels.unwrap(arguments.getParcelable("REQUEST_NEWS"));
        }

        ConfigTypeAnswerComponentImpl.Builder builder = ConfigTypeAnswerComponentImpl.
                builder().parentComponent(this.getToolbarHelper());
        String[] typeAnswers = this.mTypeAnswersArray;
        if (typeAnswers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTypeAnswersArray");
        }

        if (request == null) {
            Intrinsics.throwNpe();
        }

        ViewIndexListener listener = (ViewIndexListener) this;
        // inject sets the adapter and presenter fields on this fragment. The module receives the
        // answer-type labels, the request, and this fragment as the row listener.
        builder.module(new ConfigTypeAnswerModule(typeAnswers, request, listener)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        TypeAnswerContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        // Attached only while the fragment is resumed, so presenter callbacks reach a visible
        // fragment; onPause detaches it again.
        presenter.attachView((TypeAnswerContract.View2) this);
    }

    @Override
    public void onPause() {
        super.onPause();
        TypeAnswerContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        presenter.detachView();
    }

    @Override
    public void onViewIndexSelected(View view, int index) {
        TypeAnswerContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        presenter.onItemClick(index);
    }

    @Override
    public void showTypeAnswerDialog(String[] data, int code) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // The dialog reports back through onPageScrolled on this fragment, which is set as its
        // PagerListener.
        AnswerTypeDialog dialog = AnswerTypeDialog.FACTORY.newInstance(-1, data, code);
        dialog.setListener((PagerListener) this);
        DialogFragment dialogFragment = (DialogFragment) dialog;
        listener.showDialogFragment(dialogFragment);
    }

    @Override
    public void onPageScrolled(int position, int option) {
        // Calls with any other position are dropped. For example, onPageScrolled(-1, 2) forwards
        // option 2, while onPageScrolled(0, 2) does nothing.
        if (position == requestCode3) {
            TypeAnswerContract.Presenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            }

            presenter.onOptionChanged(option);
        }

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void finishWithResult(NewsToPostRequest request) {
        if (request != null) {
            // The request is wrapped with Parcels under the same REQUEST_NEWS key the fragment
            // reads its argument from, so the caller can unwrap it the same way.
            Intent data = (new Intent()).putExtra("REQUEST_NEWS", Parcels.wrap(request));
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                // Result code -20 is set only when a request is given. With null, the activity
                // still finishes but no result is set.
                activity.setResult(-20, data);
            }
        }

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    public int getTitleRes() {
        return R.string.answer_type_title;
    }

    @Override
    public String getTitle() {
        // getString needs an attached context, so a detached fragment returns an empty title
        // instead of throwing.
        Boolean detached = this.isUnavailable();
        Intrinsics.checkExpressionValueIsNotNull(detached, "isFragmentDetachedFromActivity");
        String title;
        if (detached) {
            title = "";
        } else {
            String text = this.getString(R.string.answer_type_title);
            Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.answer_type_title)");
            title = text;
        }

        return title;
    }

    @Override
    public Integer getDefaultId() {
        return this.getTitleRes();
    }

    @Override
    public void notifyAdapterChanged() {
        ConfigTypeAnswerAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        // Called by the presenter after its item list changes, since the adapter reads the count
        // and the items straight from the presenter.
        currentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (inflater == null) {
            Intrinsics.throwNpe();
        }
        inflater.inflate(R.menu.select_receivers_menu, menu);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.onMenuItemSelected(item);
        // Other menu items are left to the base class call above.
        if (item.getItemId() == R.id.action_save) {
            TypeAnswerContract.Presenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            }

            presenter.onSave();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The order below matters: binding fills mRecyclerView and mTypeAnswersArray,
        // initPresenter needs the array and injects the adapter, and setupRecyclerView needs both
        // the view and the adapter.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.simple_list_fragment, container, false);
        Unbinder binder = ButterKnife.bind(this, view);
        Intrinsics.checkExpressionValueIsNotNull(binder, "ButterKnife.bind(this, view)");
        this.unbinder = binder;
        this.initPresenter();
        this.setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        Unbinder currentUnbinder = this.unbinder;
        if (currentUnbinder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinder");
        }
        // Clears the bound recycler view. unbind throws if called twice, so this relies on one
        // onDestroyView per onCreateView.
        currentUnbinder.unbind();
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public static final class Factory {
        /**
         * args should carry the request under REQUEST_NEWS. Without arguments, initPresenter falls
         * back to a new NewsToPostRequest.
         */
        public final ConfigTypeAnswerFragment newInstance(Bundle args) {
            ConfigTypeAnswerFragment fragment = new ConfigTypeAnswerFragment();
            fragment.setArguments(args);
            return fragment;
        }

        private Factory() {
        }

        /**
         * Public constructor used for FACTORY; the argument is ignored.
         */
        public Factory(Object marker) {
            this();
        }
    }
}
