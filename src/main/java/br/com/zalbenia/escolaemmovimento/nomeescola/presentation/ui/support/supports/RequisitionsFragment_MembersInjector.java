/*
 * Fills RequisitionsFragment's presenter, requisitionStore and attendanceStore fields with values
 * from three providers, which is why those fields are public. The fragment's component calls
 * injectMembers from onCreateView, before setUpViews reads requisitionStore.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.AttendanceRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;

public final class RequisitionsFragment_MembersInjector implements dagger.MembersInjector<RequisitionsFragment> {
    private final javax.inject.Provider<FeedContract.FeedView> presenterProvider;

    private final javax.inject.Provider<SupportRepository> requisitionStoreProvider;

    private final javax.inject.Provider<AttendanceRepository> attendanceStoreProvider;

    /**
     * The null checks are Java assertions, so they run only when assertions are enabled.
     */
    public RequisitionsFragment_MembersInjector(javax.inject.Provider<FeedContract.FeedView> presenterProvider, javax.inject.Provider<SupportRepository> requisitionStoreProvider, javax.inject.Provider<AttendanceRepository> attendanceStoreProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert requisitionStoreProvider != null;
        this.requisitionStoreProvider = requisitionStoreProvider;
        assert attendanceStoreProvider != null;
        this.attendanceStoreProvider = attendanceStoreProvider;
    }

    /**
     * A static factory that simply calls the constructor with the same three providers.
     */
    public static dagger.MembersInjector<RequisitionsFragment> create(javax.inject.Provider<FeedContract.FeedView> presenterProvider, javax.inject.Provider<SupportRepository> requisitionStoreProvider, javax.inject.Provider<AttendanceRepository> attendanceStoreProvider) {
        return new RequisitionsFragment_MembersInjector(presenterProvider, requisitionStoreProvider, attendanceStoreProvider);
    }

    /**
     * A null instance throws NullPointerException; otherwise each call asks every provider for a
     * value with get() and assigns it to its field.
     */
    @Override
    public void injectMembers(RequisitionsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.requisitionStore = requisitionStoreProvider.get();
        instance.attendanceStore = attendanceStoreProvider.get();
    }
}
