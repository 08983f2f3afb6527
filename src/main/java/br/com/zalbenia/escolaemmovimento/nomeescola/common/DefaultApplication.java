/*
 * Application subclass whose onCreate sets up logging, the default Realm database, the Dagger
 * graph and the default font, in that order. The component is built once per process start and
 * kept for getAppComponent. Injection must come before CalligraphyConfig.initDefault, because that
 * call reads the injected field.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common;

import android.app.Application;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.AppModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.DaggerApplicationComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration.FeedEntryMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class DefaultApplication extends Application {

    /**
     * Raising this number makes Realm run FeedEntryMigration on databases stored with a lower
     * version.
     */
    private static final long REALM_SCHEMA_VERSION = 19;

    @Inject
    public CalligraphyConfig calligraphyConfig;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        Timber.plant(new Timber.DebugTree());

        // Realm.init has to run before a configuration is built or set as the default.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new FeedEntryMigration())
                .build());

        appComponent = DaggerApplicationComponent.newBuilder()
                .appModule(new AppModule(this))
                .build();
        appComponent.inject(this);

        CalligraphyConfig.initDefault(calligraphyConfig);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
