package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.AttendanceRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;

public final class RequisitionsFragment_MembersInjector implements a.a_2<RequisitionsFragment> {
    private final javax.a.a_2<FeedContract.FeedView> presenterProvider;

    private final javax.a.a_2<SupportRepository> requisitionStoreProvider;

    private final javax.a.a_2<AttendanceRepository> attendanceStoreProvider;

    public RequisitionsFragment_MembersInjector(javax.a.a_2<FeedContract.FeedView> presenterProvider, javax.a.a_2<SupportRepository> requisitionStoreProvider, javax.a.a_2<AttendanceRepository> attendanceStoreProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert requisitionStoreProvider != null;
        this.requisitionStoreProvider = requisitionStoreProvider;
        assert attendanceStoreProvider != null;
        this.attendanceStoreProvider = attendanceStoreProvider;
    }

    public static a.a_2<RequisitionsFragment> create(javax.a.a_2<FeedContract.FeedView> presenterProvider, javax.a.a_2<SupportRepository> requisitionStoreProvider, javax.a.a_2<AttendanceRepository> attendanceStoreProvider) {
        return new RequisitionsFragment_MembersInjector(presenterProvider, requisitionStoreProvider, attendanceStoreProvider);
    }

    @Override
    public void a(RequisitionsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.b();
        instance.requisitionStore = requisitionStoreProvider.b();
        instance.attendanceStore = attendanceStoreProvider.b();
    }
}
