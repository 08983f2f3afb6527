/*
 * Reloads app configuration resources for the signed-in user in the background. onCreate builds a
 * presenter component on top of the application's component to inject appConfigService and
 * session. onHandleIntent calls refresh on the service and then loadResources. Both outcomes only
 * write a Timber debug log, so no broadcast tells anyone when the load is over.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.DaggerPresenterComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.ActivityInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;

import com.android.volley.Response;

public class ResourcesIntentService extends IntentService {

    @Inject
    public AppConfigService appConfigService;
    @Inject
    public SessionManager session;
    private Context appContext;

    public ResourcesIntentService() {
        super(ResourcesIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.appContext = getApplicationContext();

        // Injection goes through this presenter component, which receives the app-wide
        // dependencies from the application's component.
        ActivityInjector component = DaggerPresenterComponent.builder()
                .presenterModule(new PresenterModule(this.appContext))
                .appComponent(((DefaultApplication) this.appContext).getAppComponent())
                .build();

        component.inject(this);
    }

    protected void onHandleIntent(Intent intent) {

        User user = this.session.getCurrentUser();

        if (user == null) {
            return;
        }

        // Within one intent, refresh always runs before loadResources.
        this.appConfigService.refresh();

        this.appConfigService.loadResources(user, new Response.Listener<AppConfig>() {
            @Override
            public void onResponse(AppConfig appConfig) {
                timber.log.Timber.d("Resources Retrieved");
            }

        }, new ExceptionCallback() {
            @Override
            public void onExceptionResponse(Exception exception) {
                // Failures are only logged; there is no retry and no status broadcast.
                timber.log.Timber.d(exception);
            }
        });
    }
}
