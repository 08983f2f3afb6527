/*
 * Declares the injection entry points for eight targets: seven activities and fragments plus one
 * intent service. Each target has an inject overload that fills its fields.
 * DaggerPresenterComponent implements this interface, and its Builder.build returns the component
 * typed as ActivityInjector, so callers see only these methods.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.ResourcesIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.addEvent.AddEventActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.events.CalendarFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.profile.UserProfileFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.MainBaseActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation.NavigationListFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.preferences.PreferencesFragment;

public interface ActivityInjector {
    void inject(AddEventActivity addEventActivity);

    void inject(UserProfileFragment userProfileFragment);

    void inject(CalendarFragment calendarFragment);

    void inject(SplashScreenActivity splashScreenActivity);

    void inject(MainBaseActivity mainBaseActivity);

    void inject(NavigationListFragment navigationListFragment);

    void inject(PreferencesFragment preferencesFragment);

    /**
     * This is the only target that is not a screen; its injector receives the app config service
     * and session manager, not the login presenter.
     */
    void inject(ResourcesIntentService resourcesIntentService);
}
