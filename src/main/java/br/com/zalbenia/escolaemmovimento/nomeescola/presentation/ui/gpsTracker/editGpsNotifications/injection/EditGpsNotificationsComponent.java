package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsFragmentMembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.GpsModalAdapter;

public final class EditGpsNotificationsComponent
        implements EditGpsNotificationsInjector {

    private javax.a.a_2<GpsTrackerService> gpsTrackerServiceProvider;
    private javax.a.a_2<EditGpsNotificationsContract.Presenter> presenterProvider;
    private javax.a.a_2<EditGpsNotificationsAdapter> adapterProvider;
    private javax.a.a_2<GpsModalAdapter> modalAdapterProvider;
    private a.a_2<EditGpsNotificationsFragment> fragmentInjector;

    public static Builder builder() {
        return new Builder();
    }

    private EditGpsNotificationsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.gpsTrackerServiceProvider = new GpsTrackerServiceProvider(builder.appComponent);
        this.presenterProvider =
                a.a.a_2.a(GpsNotificationsPresenterFactory.create(builder.module, gpsTrackerServiceProvider));
        this.adapterProvider =
                a.a.a_2.a(EditGpsNotificationsAdapterFactory.create(builder.module, presenterProvider));
        this.modalAdapterProvider =
                a.a.a_2.a(GpsModalAdapterFactory.create(builder.module));
        this.fragmentInjector =
                EditGpsNotificationsFragmentMembersInjector.create(presenterProvider, adapterProvider, modalAdapterProvider);
    }

    @Override
    public void inject(EditGpsNotificationsFragment editNotificationsFragment) {
        fragmentInjector.a(editNotificationsFragment);
    }

    private static class GpsTrackerServiceProvider implements javax.a.a_2 {
        private final AppComponent appComponent;

        GpsTrackerServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public GpsTrackerService provideGpsTrackerService() {
            return a.a.d_2.a(
                    appComponent.gpsTrackerService(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object b() {
            return provideGpsTrackerService();
        }
    }

    public static final class Builder {
        private EditGpsNotificationsModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = a.a.d_2.a(appComponent);
            return this;
        }

        public Builder module(EditGpsNotificationsModule module) {
            this.module = a.a.d_2.a(module);
            return this;
        }

        public EditGpsNotificationsInjector build() {
            if (module == null) {
                throw new IllegalStateException(EditGpsNotificationsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new EditGpsNotificationsComponent(this);
        }
    }
}
