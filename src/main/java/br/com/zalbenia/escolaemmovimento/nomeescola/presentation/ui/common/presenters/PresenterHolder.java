package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters;

public class PresenterHolder {

	private io.b.b.a_2 presenter;

	public io.b.b.a_2 getPresenter() {
		// Recria o contêiner quando ainda não existe ou já foi descartado
		if (presenter == null || presenter.a())
			presenter = new io.b.b.a_2();

		return presenter;
	}

	public void detachView() {
		getPresenter().b();
	}
}
