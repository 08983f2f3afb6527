/*
 * Shows the tracker options as a full-screen dialog holding a vertical list. The fragment is the
 * adapter's ViewIndexListener, so a tapped row index comes back to onViewIndexSelected, which
 * dismisses the dialog and maps rows 0 to 3 onto the four OptionSelectionListener callbacks. A
 * host builds it through FACTORY.newInstance() and must call setListener before a tap, or the
 * choice is lost. onCreateView binds the views before setting up the toolbar and list, and
 * onDestroyView releases those bindings.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.trackerOptions;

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
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.trackerOptions.TrackerOptionsContract.OptionSelectionListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;

public final class TrackerOptionsFragment
  extends FullScreenDialogFragment
  implements ViewIndexListener {
  /**
   * Single shared factory; its private constructor makes this the only instance.
   */
  public static final FragmentFactory FACTORY = new FragmentFactory();
  private TrackerOptionAdapter mAdapter;
  private OptionSelectionListener listener;
  private Unbinder unbinder;
  private HashMap viewCache;
  @BindView(R.id.recycler_view)
  public RecyclerView mRecyclerView;
  @BindView(R.id.toolbar)
  public Toolbar mToolbar;
  
  private final void setupRecyclerView()
  {
    // The colours are read once here, and the adapter keeps them as fixed values for all its rows.
    mAdapter = new TrackerOptionAdapter(AppUtils.getCurrentPrimaryColor(getContext()), AppUtils.getCurrentSecondaryColor(getContext()), this);
    // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in list order with the
    // first at the top.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    RecyclerView localRecyclerView = mRecyclerView;
    TrackerOptionAdapter localTrackerOptionAdapter = mAdapter;
    localRecyclerView.setAdapter(localTrackerOptionAdapter);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    super.onCreateView(inflater, container, savedInstanceState);
    View localView = inflater.inflate(R.layout.start_tracker_options_fragment, container, false);
    // Binding must come before setupRecyclerView, which uses mRecyclerView; the Unbinder is kept
    // so onDestroyView can clear the views.
    unbinder = ButterKnife.bind(this, localView);
    setupToolbar();
    setupRecyclerView();
    return localView;
  }
  
  @Override
  public void onViewIndexSelected(View view, int position)
  {
    // The dialog is dismissed before any callback runs, so a tap always closes it even when no
    // callback follows.
    dismiss();
    OptionSelectionListener localOptionSelectionListener;
    switch (position) {
      case 0:
        if (listener != null)
        {
          localOptionSelectionListener = listener;
          localOptionSelectionListener.onFirstOptionSelected();
        }
        break;
      case 1: 
        if (listener != null)
        {
          localOptionSelectionListener = listener;
          localOptionSelectionListener.onSecondOptionSelected();
        }
        break;
        case 2:
        if (listener != null)
        {
          localOptionSelectionListener = listener;
          localOptionSelectionListener.onThirdOptionSelected();
        }
        break;
        case 3:    
        if (listener != null)
        {    	 
          localOptionSelectionListener = listener;
          localOptionSelectionListener.onFourthOptionSelected();
        }
        break;
      // Positions above 3 only close the dialog, which happens if the repository returns more than
      // four options.
      default:
        break;
    }
  }
  
  public final void setListener(OptionSelectionListener listener) {
    this.listener = listener;
  }
  
  @Override
  public Toolbar getToolbar()
  {
    // Returns null after onDestroyView, since unbinding clears mToolbar.
    Toolbar localToolbar = mToolbar;
    return localToolbar;
  }
  
  @Override
  public String getScreenTitle()
  {
    return "";
  }
  
  public void clearViewCache()
  {
    if (viewCache != null) {
      viewCache.clear();
    }
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Null when onCreateView never ran, as when no view was created.
    if (unbinder != null) {
      unbinder.unbind();
    }
    clearViewCache();
  }
  
  public static final class FragmentFactory
  {
    private FragmentFactory() {}

    public final TrackerOptionsFragment newInstance()
    {
      TrackerOptionsFragment localTrackerOptionsFragment = new TrackerOptionsFragment();
      // The arguments are an empty Bundle, so nothing is passed to the fragment.
      localTrackerOptionsFragment.setArguments(new Bundle());
      return localTrackerOptionsFragment;
    }
  }
}
