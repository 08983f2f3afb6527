/*
 * Holds the user, deliver channel and feed entry captured when the support screen builds its
 * injector, and creates the objects that use them. createPresenter and createAdapter both receive
 * the same channel and feed entry references. The adapter also gets the presenter it is given, so
 * both work from the same objects. createFilePresenter needs only the upload service.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesPresenterImpl;

public class SupportModule {

    private User user;
    private DeliverChannel deliverChannel;
    private FeedEntry feedEntry;

    public SupportModule(User user, DeliverChannel deliverChannel, FeedEntry feedEntry) {
        this.user = user;
        this.deliverChannel = deliverChannel;
        this.feedEntry = feedEntry;
    }

    public SearchFilesContract.FileSearchPresenter createFilePresenter(FileUploadService service) {
        return new SearchFilesPresenterImpl(service);
    }

    public CreateSupportAdapter createAdapter(SupportContract.SupportPresenter presenter){
        return new CreateSupportAdapter(this.deliverChannel, this.feedEntry, presenter);
    }

    /**
     * The login presenter is handed to SupportPresenterImpl as its callbacks argument.
     */
    public SupportContract.SupportPresenter createPresenter(LoginContract.LoginPresenter callbacks) {
        return new SupportPresenterImpl(this.deliverChannel, this.user, this.feedEntry, callbacks);
    }
}
