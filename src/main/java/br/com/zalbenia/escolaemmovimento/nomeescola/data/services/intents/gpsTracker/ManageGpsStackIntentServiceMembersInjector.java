/*
 * Fills the dependency fields of a ManageGpsStackIntentService through Dagger's MembersInjector
 * contract. The four providers are handed in once, through the constructor or the static create
 * factory, and are kept for the injector's lifetime. Each injectMembers call then asks every
 * provider for a value and writes it straight into the service's fields.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.EntranceNotificationFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ManageGpsStackIntentServiceMembersInjector implements MembersInjector<ManageGpsStackIntentService> {
    private final Provider<SessionManager> repositoryProvider;
    private final Provider<GpsTrackerService> serviceProvider;
    private final Provider<Context> contextProvider;
    private final Provider<EntranceNotificationFilter> trackerProvider;

    /**
     * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise
     * a null provider shows up later as a NullPointerException inside injectMembers.
     */
    public ManageGpsStackIntentServiceMembersInjector(Provider<SessionManager> repositoryProvider, Provider<GpsTrackerService> serviceProvider, Provider<Context> contextProvider, Provider<EntranceNotificationFilter> trackerProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<ManageGpsStackIntentService> create(Provider<SessionManager> repositoryProvider, Provider<GpsTrackerService> serviceProvider, Provider<Context> contextProvider, Provider<EntranceNotificationFilter> trackerProvider) {
        return new ManageGpsStackIntentServiceMembersInjector(repositoryProvider, serviceProvider, contextProvider, trackerProvider);
    }

    @Override
    public void injectMembers(ManageGpsStackIntentService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataRepository = repositoryProvider.get();
        instance.gpsRepository = serviceProvider.get();
        instance.context = contextProvider.get();
        instance.stackPoller = trackerProvider.get();
    }
}
