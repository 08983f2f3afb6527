package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Dagger module that provides the application-wide dependencies.
 */
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        // The Context that provideContext hands out is this Application object, never an Activity.
        this.application = application;
    }

    /**
     * Provides the application context
     */
    Context provideContext() {
        return application;
    }

    /**
     * Provides the resources of application
     */
    Resources provideResources(Context context) {
        return context.getResources();
    }

    /**
     * Provides the default fonts of application
     */
    CalligraphyConfig provideCalligraphyConfig() {
        return new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .build();
    }
}
