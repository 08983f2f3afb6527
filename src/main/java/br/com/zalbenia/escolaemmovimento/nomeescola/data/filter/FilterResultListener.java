/*
 * Callback that receives a filter's result list and an optional Bundle of extras.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.filter;

import android.os.Bundle;

public interface FilterResultListener<T> {
    void onFinishFilter(T results, Bundle args);
}
