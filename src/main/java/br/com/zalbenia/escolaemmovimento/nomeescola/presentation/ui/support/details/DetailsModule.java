/*
 * Builds the objects for the support-request details screen from a user and a request given at
 * construction. It passes both, with the injected services and repositories, to a new
 * DetailsPresenter. It also supplies a file-search presenter backed by the upload service. Each
 * provider method builds a new instance on every call.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.AttendanceRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailsModule {

    /**
     * Both fields are fixed at construction and shared by every presenter this module provides;
     * either may be null, and the presenter checks for that before acting.
     */
    private User user;
    private Request attendanceSupport;

    public DetailsModule(User user, Request attendanceSupport) {
        this.user = user;
        this.attendanceSupport = attendanceSupport;
    }

    @Provides
    public SearchFilesContract.FileSearchPresenter provideSearchFilesPresenter(FileUploadService fileService){
        return new SearchFilesPresenterImpl(fileService);
    }

    @Provides
    public AttendanceDetailsContract.Presenter provideDetailsPresenter(
            AttendanceService service,
            AttendanceRepository database,
            SupportRepository attendanceSupportRepository,
            FeedService feedService){
        // The SupportRepository is passed last, where the presenter takes it as its Repository of
        // Request for archive, unarchive and status saves.
        return new DetailsPresenter(user, attendanceSupport, service, database, feedService, attendanceSupportRepository);
    }
}
