/*
 * Hosts the schedule-message option list and acts as the view for its presenter. onCreateView
 * binds the views, builds the injection component from the request passed in the arguments, and
 * only then attaches the injected adapter, so that order must hold. The presenter is attached only
 * between onResume and onPause. Row taps, picker results and the save menu action go to the
 * presenter, which calls back to refresh the list, open pickers, or finish the host activity with
 * the updated request under the REQUEST_NEWS key.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.PagerListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.PickerListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs.DatePickerDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs.TimePickerDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.injection.ScheduleMessageComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.injection.ScheduleMessageModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Fragment to schedule a message.
 */
public final class ScheduleMessageFragment extends BaseFragment
        implements PickerListener, ViewIndexListener, PagerListener, ScheduleMessageContract.View2 {
    /**
     * Shared stateless factory; newInstance stores the bundle as the fragment's arguments, which
     * injectDependencies later reads.
     */
    public static final ScheduleMessageFragmentFactory FACTORY =
            new ScheduleMessageFragmentFactory();
    @Inject public ScheduleMessageAdapter mAdapter;
    @Inject public ScheduleMessageContract.Presenter mPresenter;
    public Unbinder mBinder;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Compared against the position argument in onPageScrolled to decide when to pass an option to
     * the presenter.
     */
    private final int requestCode = -1;
    private final int cancelCode = -2;
    private HashMap _$_findViewCache;

    private void injectDependencies() {
        // Used as is when there are no arguments; otherwise the REQUEST_NEWS parcel is unwrapped
        // and replaces it before the module is built.
        NewsToPostRequest requestNews = new NewsToPostRequest();

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            requestNews = Parcels.unwrap(bundle.getParcelable("REQUEST_NEWS"));
        }

        // getToolbarHelper is passed as the app component and this fragment as the module's view;
        // inject fills mAdapter and mPresenter.
        ScheduleMessageComponent.builder()
                .appComponent(this.getToolbarHelper())
                .scheduleMessageModule(new ScheduleMessageModule(requestNews, this))
                .build()
                .inject(this);
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override public void onResume() {
        super.onResume();
        // Attaching here means presenter callbacks to refresh, open pickers or finish reach this
        // fragment only while it is resumed; detaching in onPause ends that window.
        mPresenter.attachView(this);
    }

    @Override public void onPause() {
        super.onPause();
        mPresenter.detachView();
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }

    @Override
    public void refreshList() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMissingTimeError() {
        // listener here is the inherited one from the base fragment, not the adapter's row
        // listener.
        listener.showActions(R.string.schedule_message_missing_time_error, null, null);
    }

    @Override
    public void showTimePickerDialog() {
        TimePickerDialogFragment dialogFragment = new TimePickerDialogFragment();
        dialogFragment.setListener(this);
        dialogFragment.setStartTime(false);
        listener.showDialogFragment(dialogFragment);
    }

    @Override
    public void showDatePickerDialog() {
        DatePickerDialogFragment dialogFragment = new DatePickerDialogFragment();
        dialogFragment.setListener(this);
        dialogFragment.setStartDate(false);
        listener.showDialogFragment(dialogFragment);
    }

    @Override
    public void finishWithResult(NewsToPostRequest requestNews) {
        // Wraps the request with Parceler under the same REQUEST_NEWS key the arguments use, sets
        // result code -20 and finishes; each activity step is skipped when the fragment is
        // detached.
        Intent intent = new Intent().putExtra("REQUEST_NEWS", Parcels.wrap(requestNews));

        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setResult(-20, intent);
        }

        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }

    public int getTitleResId() {
        return R.string.schedule_message_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.simple_list_fragment, container, false);
        // Views must be bound before setupRecyclerView uses mRecyclerView, and injection must run
        // before it too, because the adapter comes from injection.
        mBinder = ButterKnife.bind(this, view);
        injectDependencies();
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDateChanged(DatePicker view) {

    }

    @Override
    public void onDateSet(DatePicker view) {
        // The picker value is converted through DateUtils. The change callbacks are empty, so only
        // a confirmed choice reaches the presenter.
        final Date date = DateUtils.datePickerToDate(view);
        mPresenter.onDateSet(date);
    }

    @Override
    public void onTimeSet(TimePicker view) {
        mPresenter.onTimeSet(DateUtils.timePickerToCalendar(view));
    }

    @Override
    public void onTimeChanged(TimePicker view) {

    }

    @Override
    public void onViewIndexSelected(View view, int index) {
        // Row taps arrive here when this fragment is the adapter's listener; the index is passed
        // straight to the presenter.
        mPresenter.onItemClicked(index);
    }

    @Override
    public void onPageScrolled(int position, int positionOffset) {
        // The offset is reused as the option index: for example, onPageScrolled(-1, 2) calls
        // selectOption(2). Any other position is ignored.
        if (position == requestCode) {
            mPresenter.selectOption(positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls mRecyclerView; calling it again without a new onCreateView throws
        // IllegalStateException.
        mBinder.unbind();
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * {@link ScheduleMessageFragment} factory.
     */
    public static final class ScheduleMessageFragmentFactory {

        /**
         * Instantiates a new Fragment with the given arguments.
         */
        public ScheduleMessageFragment newInstance(final Bundle bundle) {
            final ScheduleMessageFragment fragment = new ScheduleMessageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }



    @Override public void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);

        // Only the save item is handled here; other items are left to the superclass call above.
        if (item.getItemId() == R.id.action_save) {
            mPresenter.save();
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.select_receivers_menu, menu);
    }

    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }

    }

    @Override
    public String getTitle() {
        // Returns an empty title when the base class reports the fragment as unavailable, since
        // getString needs an attached context.
        Boolean detached = this.isUnavailable();
        String title;
        if (detached) {
            title = "";
        } else {
            title = getString(R.string.schedule_message_title);
        }

        return title;
    }

    @Override
    @Nullable
    public Integer getDefaultId() {
        // Supplies the title string resource id, boxed to Integer.
        return this.getTitleResId();
    }


}
