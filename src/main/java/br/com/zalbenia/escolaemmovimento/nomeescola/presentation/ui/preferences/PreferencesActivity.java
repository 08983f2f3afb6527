/*
 * Hosts the preferences screen. It inflates a generic fragment-container layout, binds the toolbar
 * with ButterKnife, puts a PreferencesFragment into the container and titles the toolbar from a
 * string resource.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.preferences;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PreferencesActivity extends BaseActivityFragment {
  @BindView(R.id.toolbar)
  public Toolbar mToolbar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_container_activity);
    // Binding has to follow setContentView, because the toolbar view only exists once the layout
    // is inflated, and setupToolbar below receives it.
    ButterKnife.bind(this);

    // replace leaves the container holding only the new fragment, even if one is already there.
    getFragmentManager().beginTransaction()
        .replace(R.id.main_activity_fragment_container, new PreferencesFragment())
        .commit();

    setupToolbar(
        getResources().getString(R.string.action_bar_preferences_name),
        mToolbar,
        false);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // the hardware menu key is consumed here
    if (keyCode == KeyEvent.KEYCODE_MENU) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
