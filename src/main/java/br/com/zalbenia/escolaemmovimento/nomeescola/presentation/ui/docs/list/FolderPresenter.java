/*
 * Keeps the folder's items in docs, loaded page by page through fetchFolder, which sends the
 * folder id, the user's token and the last server timestamp. Each reply is merged into docs by id.
 * onRefresh clears the timestamp and replaces the list, while loadNextPage keeps both. updateDoc
 * sets which folder later fetches ask for; until it is called, the freshly constructed Folder's id
 * is sent. A click asks GroupRepository to sync the item's group when the item carries counters,
 * then opens it as a folder or shows it as a document.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.list;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.GroupRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ResultCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.ActionRecord;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.DocumentList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Folder;

import java.util.ArrayList;
import java.util.List;

/**
 * Contents of one document folder from the server, with the new/edited counters each item brings.
 */
public class FolderPresenter implements DocsContract.Presenter {

    private final SessionManager sessionManager;
    private final GroupRepository database;
    private final ContentService contentService;
    private DocsContract.View view;
    /**
     * Folder whose contents are fetched; only updateDoc replaces it.
     */
    private Folder folder;
    /**
     * Items in display order; getItemCount, getDoc and onItemClick all index into this list, and a
     * refresh swaps in a new list rather than clearing this one.
     */
    private List<Folder> docs;
    /**
     * Timestamp from the last reply, sent with the next fetch; null before the first reply and
     * after onRefresh.
     */
    private String timestamp;

    public FolderPresenter(SessionManager sessionManager, GroupRepository database, ContentService contentService) {
        this.sessionManager = sessionManager;
        this.database = database;
        this.contentService = contentService;
        this.folder = new Folder();
        this.docs = new ArrayList<>();
    }

    @Override
    public void attachView(DocsContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        contentService.refresh();
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    @Override
    public Folder getDoc(int position) {
        // No bounds check: a position outside 0..size-1 throws IndexOutOfBoundsException from the
        // list.
        return docs.get(position);
    }

    @Override
    public void updateDoc(Folder folder) {
        this.folder = folder;
    }

    @Override
    public void onRefresh() {
        timestamp = null;
        fetchFolder(true);
    }

    @Override
    public void loadNextPage() {
        fetchFolder(false);
    }

    @Override
    public void onItemClick(int position) {
        Folder doc = getDoc(position);
        if (view == null || doc == null) {
            return;
        }

        // Any new or edited count triggers a group sync by the item's id; its result is ignored,
        // and the navigation below runs without waiting for it.
        if (doc.getNewCountOrZero() > 0 || doc.getEditedCountOrZero() > 0) {
            database.syncGroupByUser(doc.getIdOrZero(), new RepositoryCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Throwable throwable) {
                }
            });
        }

        // Type strings beginning with "PASTA" open as a nested folder through openDoc; every other
        // type goes to showDoc.
        if (doc.getTypeOrDefault().startsWith("PASTA")) {
            view.openDoc(doc);
        } else {
            view.showDoc(doc);
        }
    }

    private void fetchFolder(final boolean replace) {
        User user = sessionManager.getCurrentUser();

        ActionRecord record = new ActionRecord();
        record.setToken(user != null ? user.getToken() : null);
        record.setId(folder.getIdOrZero());
        record.setTimestamp(timestamp);

        contentService.fetchFolder(record, new ResultCallback<DocumentList, ActionRecord>() {
            @Override
            public void onResult(DocumentList data, ActionRecord item) {
                // Stored before the view check, so the next page continues from this reply even
                // when no view is attached.
                timestamp = data.getTimestamp();
                if (replace) {
                    docs = new ArrayList<>();
                }
                for (Folder doc : data.getDocumentos()) {
                    // Merge by id: if docs holds ids [4, 7] and a page brings [7, 9], 7 is
                    // overwritten in place at index 1 and 9 is appended, giving [4, 7, 9].
                    int index = indexOf(doc.getIdOrZero());
                    if (index >= 0) {
                        docs.set(index, doc);
                    } else {
                        docs.add(doc);
                    }
                }

                if (view == null) return;
                view.hideLoading();
                // The empty state is shown and the list is still notified, so the cleared rows
                // disappear as well.
                if (docs.isEmpty()) {
                    view.showNoData();
                }
                view.notifyDataChanged();
            }

            @Override
            public void onError(Exception exception) {
                if (view == null) return;
                view.hideLoading();
                view.showError(exception);
            }
        });
    }

    /**
     * Linear scan returning the position of the first item with this id, or -1 when none matches.
     */
    private int indexOf(int id) {
        for (int i = 0; i < docs.size(); i++) {
            if (docs.get(i).getIdOrZero() == id) {
                return i;
            }
        }
        return -1;
    }
}
