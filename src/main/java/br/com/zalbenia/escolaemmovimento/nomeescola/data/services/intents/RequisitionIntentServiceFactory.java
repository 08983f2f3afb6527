/*
 * Dagger members injector for RequisitionIntentService, setting its requisitionService field from
 * an AttendanceService provider. The provider is stored at construction and queried once per
 * injectMembers call, so each injection gets whatever that provider returns at that moment.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequisitionIntentServiceFactory implements MembersInjector<RequisitionIntentService> {

    private final Provider<AttendanceService> requisitionService;

    public RequisitionIntentServiceFactory(Provider<AttendanceService> requisitionService) {
        assert requisitionService != null;
        this.requisitionService = requisitionService;
    }

    public static MembersInjector<RequisitionIntentService> create(Provider<AttendanceService> requisitionService) {
        return new RequisitionIntentServiceFactory(requisitionService);
    }

    @Override
    public void injectMembers(RequisitionIntentService instance) {
        // A null target throws here with an explicit message, before the provider's get() is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.requisitionService = requisitionService.get();
    }
}
