/*
 * Dagger members injector for SendRequisitionIntentService: it keeps an AttendanceService provider
 * and, in injectMembers, sets the service's public requisitionService field from one get() per
 * call; the service reads that field for every request and for its refresh on cancel or error.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendRequisitionIntentServiceFactory implements MembersInjector<SendRequisitionIntentService> {

    private final Provider<AttendanceService> requisitionService;

    public SendRequisitionIntentServiceFactory(Provider<AttendanceService> requisitionService) {
        assert requisitionService != null;
        this.requisitionService = requisitionService;
    }

    public static MembersInjector<SendRequisitionIntentService> create(Provider<AttendanceService> requisitionService) {
        return new SendRequisitionIntentServiceFactory(requisitionService);
    }

    @Override
    public void injectMembers(SendRequisitionIntentService instance) {
        // A null target throws before the provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.requisitionService = requisitionService.get();
    }
}
