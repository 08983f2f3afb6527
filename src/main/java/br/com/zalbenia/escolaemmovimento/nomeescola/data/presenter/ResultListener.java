/*
 * Minimal presenter lifecycle: attach a view of type V, then tear down.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter;

public interface ResultListener<V> {

    void onComplete();

    void setView(V view);

}
