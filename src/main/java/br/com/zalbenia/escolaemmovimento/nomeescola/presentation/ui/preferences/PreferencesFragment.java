/*
 * Shows the app's preference screen from an XML resource and uses a login presenter to decide
 * whether the clients entry can be used. onCreate inflates the preferences and disables that
 * entry. It then injects the presenter through a Dagger component built from the host activity's
 * app component, registers itself as the view and starts a login with the stored current user. The
 * presenter reports back through showResources, which enables the entry when the config lists
 * exactly two clients. The view is cleared in onPause and set again in onResume.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.preferences;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.DaggerPresenterComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;

import java.util.List;

public class PreferencesFragment extends PreferenceFragment implements LoginContract.LoginView {

  /**
   * Assigned by PreferencesFragmentMembersInjector during the inject call in onCreate, so it is
   * null before that call.
   */
  public LoginContract.LoginPresenter presenter;
  private Preference clientsPreference;

  @Override
  public void showResources(AppConfig resource) {
    // A null config, a null list or any other count, such as one or three clients, leaves the
    // entry as it was; nothing here disables it again.
    if (resource != null) {
      List<Client> clients = resource.getClients();

      // the clients preference is only enabled when exactly two clients are available
      if (null != clients && clients.size() == 2) {
        clientsPreference.setEnabled(true);
      }
    }
  }

  @Override
  public void showError(Exception ex, AppConfig resource) {

  }

  @Override
  public void showUpgradeDialog(boolean error, String message) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    addPreferencesFromResource(R.xml.preferences);

    // The key must match an entry in R.xml.preferences, otherwise findPreference returns null and
    // the next line throws.
    clientsPreference = getPreferenceManager().findPreference(AppConstants.CLIENTS_PREFERENCE_KEY);
    clientsPreference.setEnabled(false);

    // The host activity must be a BaseActivity or this cast throws ClassCastException.
    AppComponent appComponent = ((BaseActivity)getActivity()).getAppComponent();

    DaggerPresenterComponent.builder()
        .presenterModule(new PresenterModule(getActivity()))
        .appComponent(appComponent)
        .build().inject(this);

    // The view is registered before attemptLogin so that the presenter already holds this fragment
    // when it reports the result.
    presenter.setView(this);
    presenter.attemptLogin(SessionManager.getInstance(getActivity()).getCurrentUser(), false);
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.setView((LoginContract.LoginView) null);
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.setView(this);
  }
}
