package br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter;

import io.reactivex.disposables.CompositeDisposable;

public class DisposableHolder {

    private CompositeDisposable disposables;

    /**
     * Disposing here makes the next getDisposables call return a new container, so the holder
     * stays usable afterwards.
     */
    public void onComplete() {
        getDisposables().dispose();
    }

    // Creates a fresh container when none exists yet or the current one is already disposed
    public CompositeDisposable getDisposables()  {
        if(disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }

        return disposables;
    }
}
