/*
 * Contract for work split into a load step and a delivery step that receives its result.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.async;

public interface BackgroundTask<T> {
	T load();
	void deliver(T result);
}
