package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters;

/**
 * Representa uma interface básica de um presenter MVP.
 *
 * @param <V> View a qual o Presenter está linkado.
 */
public interface MvpPresenter<V> {

	/**
	 * Liga uma View ao Presenter.
	 *
	 * @param view View a qual o Presenter está ligado.
	 */
	void attachView(V view);

	/**
	 * Desliga uma View do Presenter.
	 */
	void detachView();

}
