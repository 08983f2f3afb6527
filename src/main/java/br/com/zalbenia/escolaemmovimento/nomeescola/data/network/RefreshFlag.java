/*
 * Holds a single mutable boolean, starting false, that callers set and read to mark whether a
 * refresh is running.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

public class RefreshFlag {

    private boolean refreshing;

    public RefreshFlag() {
        refreshing = false;
    }

    public void setRefreshing(boolean status) {
        refreshing = status;
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
