/*
 * Loads one document for the detail screen. loadDocument packs the id and the user's token into a
 * TokenBody and hands it to ContentService.fetchDocument. The callback then forwards either the
 * wrapped document or the error to whatever view is attached when the reply arrives. attachView
 * and detachView only set and clear that view, so a reply that comes back after detach is dropped.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.DocumentWrapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.TokenBody;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

public class DocDetailPresenter implements DocDetailContract.DocDetailPresenterContract {

    private final User user;
    private final ContentService contentService;
    private DocDetailContract.DocDetailView view;

    public DocDetailPresenter(User user, ContentService contentService) {
        this.user = user;
        this.contentService = contentService;
    }

    @Override
    public void attachView(DocDetailContract.DocDetailView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadDocument(Integer idDocument) {
        TokenBody body = new TokenBody();
        body.setId(idDocument);
        // With no user the request still goes out, carrying a null token.
        body.setToken(user != null ? user.getToken() : null);

        contentService.fetchDocument(body, new Callback<DocumentWrapper>() {
            @Override
            public void onSuccess(DocumentWrapper result) {
                if (view != null) {
                    view.showDocument(result.getDocumento());
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.showError(e);
                }
            }
        });
    }
}
