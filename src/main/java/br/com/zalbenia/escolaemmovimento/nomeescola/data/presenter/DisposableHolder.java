package br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter;

import io.b.b.a_2;

public class DisposableHolder {

    private a_2 disposables;

    public void onComplete() {
        getDisposables().b();
    }

    // Creates a fresh container when none exists yet or the current one is already disposed
    public a_2 getDisposables()  {
        if(disposables == null || disposables.a()) {
            disposables = new a_2();
        }

        return disposables;
    }
}
