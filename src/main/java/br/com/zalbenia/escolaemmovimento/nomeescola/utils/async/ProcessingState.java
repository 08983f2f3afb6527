/*
 * Three processing states with no fields or behavior of their own.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.async;

public enum ProcessingState {
	PENDENCIA, MARCADA, ARQUIVADA
}
