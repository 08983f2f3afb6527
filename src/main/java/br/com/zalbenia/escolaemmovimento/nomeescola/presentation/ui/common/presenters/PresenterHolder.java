package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters;

public class PresenterHolder {

	private io.reactivex.disposables.CompositeDisposable presenter;

	/**
	 * A disposed CompositeDisposable disposes anything added to it at once, so a fresh container
	 * is created on demand instead of reusing it.
	 */
	public io.reactivex.disposables.CompositeDisposable getPresenter() {
		// Recria o contêiner quando ainda não existe ou já foi descartado
		if (presenter == null || presenter.isDisposed())
			presenter = new io.reactivex.disposables.CompositeDisposable();

		return presenter;
	}

	/**
	 * Disposes every subscription added so far; the next getPresenter call starts an empty
	 * container.
	 */
	public void detachView() {
		getPresenter().dispose();
	}
}
