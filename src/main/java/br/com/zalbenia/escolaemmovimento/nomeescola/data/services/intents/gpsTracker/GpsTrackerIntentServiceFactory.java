package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SessionManager and GpsTrackerService into the dataRepository and gpsRepository fields of
 * a GpsTrackerIntentService.
 */
public final class GpsTrackerIntentServiceFactory implements MembersInjector<GpsTrackerIntentService> {

    private final Provider<SessionManager> dataRepository;

    private final Provider<GpsTrackerService> gpsRepository;

    /**
     * The asserts check the providers only with assertions enabled.
     */
    public GpsTrackerIntentServiceFactory(Provider<SessionManager> dataRepository,
                                          Provider<GpsTrackerService> gpsRepository) {
        assert dataRepository != null;
        this.dataRepository = dataRepository;
        assert gpsRepository != null;
        this.gpsRepository = gpsRepository;
    }

    public static MembersInjector<GpsTrackerIntentService> create(Provider<SessionManager> dataRepository,
                                                        Provider<GpsTrackerService> gpsRepository) {
        return new GpsTrackerIntentServiceFactory(dataRepository, gpsRepository);
    }

    @Override
    public void injectMembers(GpsTrackerIntentService instance) {
        // A null instance throws before either provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataRepository = dataRepository.get();
        instance.gpsRepository = gpsRepository.get();
    }
}
