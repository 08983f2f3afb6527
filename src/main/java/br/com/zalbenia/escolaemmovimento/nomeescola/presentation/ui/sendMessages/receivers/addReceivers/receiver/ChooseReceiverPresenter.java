/*
 * Drives the choose-receiver list. It relays view requests to a StudentReceiversPresenter
 * interactor and, acting as that interactor's StudentReceiversView, turns its callbacks into
 * visibility and selection changes on the attached View2. Three mode flags fixed at construction
 * decide how a click is handled and how many header rows come before the receivers. attachView
 * must come first, because it registers this presenter with the interactor and starts the first
 * load. Each later view call is guarded against a null view, so callbacks after detachView are
 * dropped, and sendReceivers subscribes to the interactor's result and finishes the view with it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver;

import kotlin.jvm.internal.Intrinsics;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers.StudentReceiversContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class ChooseReceiverPresenter extends PresenterHolder implements StudentReceiversContract.StudentReceiversView, ChooseReceiverContract.Presenter {
    /**
     * Null while detached; each use copies it to a local and checks it.
     */
    private ChooseReceiverContract.View2 view;
    /**
     * In onItemClick, singleSelect takes priority over addOnly, which takes priority over the
     * toggle path. Only multiSelect changes getHeaderCount.
     */
    private final boolean multiSelect;
    private final boolean singleSelect;
    private final boolean addOnly;
    private final Translations translations;
    private final StudentReceiversContract.StudentReceiversPresenter interactor;

    public ChooseReceiverPresenter(boolean multiSelect, boolean singleSelect, boolean addOnly, Translations translations,
                                   StudentReceiversContract.StudentReceiversPresenter mInteractor) {
        Intrinsics.checkParameterIsNotNull(mInteractor, "mInteractor");
        this.multiSelect = multiSelect;
        this.singleSelect = singleSelect;
        this.addOnly = addOnly;
        this.translations = translations;
        this.interactor = mInteractor;
    }

    private final void loadInitialData() {
        // Loads only when the interactor holds nothing, so attaching again after a pause keeps
        // receivers already loaded. The loading state is shown before the request starts.
        if (this.interactor.getCount() == 0) {
            this.showLoadingState();
            this.interactor.loadReceivers();
        }

    }

    private final void showLoadingState() {
        // Shows the loading view and hides both the list and the empty view. Each step re-reads
        // the view field and is skipped if it is null.
        ChooseReceiverContract.View2 currentView = this.view;
        if (currentView != null) {
            currentView.setLoadingVisible(true);
        }

        currentView = this.view;
        if (currentView != null) {
            currentView.setListVisible(false);
        }

        currentView = this.view;
        if (currentView != null) {
            currentView.setEmptyVisible(false);
        }

    }

    private final void showContentState() {
        // Example: with 3 receivers the list is shown and the empty view hidden; with 0 the
        // reverse. The loading view is hidden in both cases.
        boolean hasStudents = this.interactor.getCount() > 0;
        ChooseReceiverContract.View2 currentView = this.view;
        if (currentView != null) {
            currentView.setLoadingVisible(false);
        }

        currentView = this.view;
        if (currentView != null) {
            currentView.setListVisible(hasStudents);
        }

        currentView = this.view;
        if (currentView != null) {
            currentView.setEmptyVisible(!hasStudents);
        }

    }

    @Override
    public void attachView(ChooseReceiverContract.View2 view) {
        this.view = view;
        // Registers this presenter as the interactor's view before loading, so the interactor's
        // callbacks have a target once loadReceivers runs.
        this.interactor.setView(this);
        this.loadInitialData();
    }

    @Override
    public void detachView() {
        // The view is cleared after super.detachView, so later interactor callbacks and send
        // results do not reach the fragment.
        super.detachView();
        this.view = (ChooseReceiverContract.View2)null;
    }

    @Override
    public Receiver getReceiver(int position) {
        // position is passed on unchanged, so callers must already have removed the header rows.
        return this.interactor.getReceiver(position);
    }

    @Override
    public void showLoading() {
        // This interactor callback sets the visibility from the current receiver count, then
        // clears the view's selection.
        this.showContentState();
        ChooseReceiverContract.View2 currentView = this.view;
        if (currentView != null) {
            currentView.clearSelection();
        }

    }

    @Override
    public void showEmpty() {
        // Only clears the selection and leaves visibility as it was.
        ChooseReceiverContract.View2 currentView = this.view;
        if (currentView != null) {
            currentView.clearSelection();
        }

    }

    @Override
    public void showError(Exception exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        // Leaves the loading state first, showing the list or the empty view according to the
        // count, then reports the error.
        this.showContentState();
        ChooseReceiverContract.View2 currentView = this.view;
        if (currentView != null) {
            currentView.showError(exception);
        }

    }

    @Override
    public void filter(CharSequence query) {
        // The interactor does the filtering; this presenter keeps no filtered copy.
        this.interactor.filter(query);
    }

    @Override
    public void hideLoading() {
        ChooseReceiverContract.View2 currentView = this.view;
        if (currentView != null) {
            currentView.clearSelection();
        }

    }

    @Override
    public void onItemClick(int position) {
        ChooseReceiverContract.View2 currentView;
        // Example with multiSelect false, so the header count is 1: a tap at position 3 selects
        // receiver 2 in single-select mode, or adds receiver 2 in add-only mode.
        if(this.singleSelect) {
            currentView = this.view;
            if(currentView != null) {
                currentView.onReceiverSelected(this.getReceiver(position - this.getHeaderCount()), this.translations);
            }
            return;
        }

        if(this.addOnly) {
            this.interactor.addReceiver(position - this.getHeaderCount());
            return;
        }

        // position 1 is the "select all" row
        if(position != 1) {
            // Example with multiSelect true, so the header count is 2: a tap at position 4 toggles
            // receiver 2, unticks select-all and refreshes row 4.
            this.interactor.toggleReceiver(position - this.getHeaderCount());
            currentView = this.view;
            if(currentView != null) {
                currentView.setSelectAll(false);
            }

            currentView = this.view;
            if(currentView != null) {
                currentView.onItemChanged(position);
            }

        } else {
            // Toggles every receiver in the interactor, flips the view's select-all flag, then
            // clears the adapter selection and redraws all rows.
            this.interactor.toggleAll();
            currentView = this.view;
            if(currentView != null) {
                currentView.toggleSelectAll();
            }

            currentView = this.view;
            if(currentView != null) {
                currentView.clearSelection();
            }

        }
    }

    @Override
    public int getSelectedCount() {
        // Delegates to the interactor's getCount, the same value that loadInitialData and
        // showContentState use.
        return this.interactor.getCount();
    }

    @Override
    public void sendReceivers() {
        // getResult may return null. Otherwise the Single is subscribed with a
        // DisposableSingleObserver of String, and the returned Disposable is handed to
        // getPresenter().addAll, inherited from PresenterHolder.
        final Single sendObservable = this.interactor.getResult();
        if(sendObservable != null) {
            getPresenter().addAll(new io.reactivex.disposables.Disposable[]{(io.reactivex.disposables.Disposable)sendObservable.subscribeWith((SingleObserver)(new io.reactivex.observers.DisposableSingleObserver<String>() {

                @Override
                public void onSuccess(String data) {
                    Intrinsics.checkParameterIsNotNull(data, "data");
                    // Reads the view field at callback time, so a result that arrives after
                    // detachView is dropped.
                    ChooseReceiverContract.View2 currentView = view;
                    if(currentView != null) {
                        currentView.finishWithResult(data);
                    }

                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    ChooseReceiverContract.View2 currentView = view;
                    if(currentView != null) {
                        // The Throwable is wrapped in an Exception to fit View2.showLoadError.
                        currentView.showLoadError(new Exception(e));
                    }

                }
            }))});
        } else {
            ChooseReceiverContract.View2 currentView = this.view;
            if(currentView != null) {
                // With no result Single, the view finishes at once with an empty string as its
                // result.
                currentView.finishWithResult("");
            }

        }
    }

    @Override
    public int getHeaderCount() {
        // Example: multiSelect true gives 2, so adapter position 2 is receiver 0; otherwise
        // position 1 is receiver 0.
        return this.multiSelect?2:1;
    }

    @Override
    public boolean isMultiSelect() {
        return this.multiSelect;
    }


    @Override
    public boolean isSingleSelect() {
        return this.singleSelect;
    }


    @Override
    public boolean isAddOnly() {
        return this.addOnly;
    }


    @Override
    public Translations getTranslations() {
        return this.translations;
    }
}
