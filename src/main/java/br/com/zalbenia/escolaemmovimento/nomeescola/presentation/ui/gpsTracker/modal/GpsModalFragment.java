/*
 * Shows the GPS tracker options as a full-screen dialog: onCreateView inflates the layout, binds
 * views, then sets up the toolbar and a vertical list backed by GpsModalAdapter. The fragment is
 * the adapter's click listener, so a tapped row closes the dialog and passes that option's modal
 * tag to whatever listener setOptionSelectListener stored.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.modal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.FullScreenDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public final class GpsModalFragment extends FullScreenDialogFragment implements ViewIndexListener {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    private GpsModalAdapter adapter;

    private Unbinder unbinder;

    private GpsModalCallbacks.OptionSelectListener optionSelectListener;

    private void setupRecyclerView() {
        // The current primary color shades odd rows and the secondary color shades even rows.
        adapter = new GpsModalAdapter(AppUtils.getCurrentPrimaryColor(getContext()), AppUtils.getCurrentSecondaryColor(getContext()), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.start_tracker_options_fragment,
                container, false);
        // Binding must come before setupRecyclerView, which reads mRecyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        setupToolbar();
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onViewIndexSelected(View v, int position) {
        // The dialog closes even when no listener is set; the adapter is still held, so the option
        // lookup after dismiss works.
        dismiss();
        if (optionSelectListener != null)
            optionSelectListener.onOptionSelected(adapter.getOption(position).getModalOption());
    }

    public final void setOptionSelectListener(GpsModalCallbacks.OptionSelectListener optionSelectListener) {
        this.optionSelectListener = optionSelectListener;
    }

    /**
     * Companion and FACTORY refer to the same instance; newInstance attaches an empty argument
     * Bundle.
     */
    public static final Companion Companion = new Companion();
    public static final Companion FACTORY = Companion;

    public static final class Companion {
        private Companion() {
        }

        public final GpsModalFragment newInstance() {
            GpsModalFragment frag = new GpsModalFragment();
            Bundle args = new Bundle();
            frag.setArguments(args);
            return frag;
        }
    }

    /**
     * Exposes the bound toolbar to the base dialog class.
     */
    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public String getScreenTitle() {
        return "";
    }
}
