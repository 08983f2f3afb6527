package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword;

public final class ChangePassFragment_MembersInjector implements a.a_2<ChangePassFragment> {
  private final javax.a.a_2<ChangePassPresenter> provider;

  public ChangePassFragment_MembersInjector(javax.a.a_2<ChangePassPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.provider = presenterProvider;
  }

  public static a.a_2<ChangePassFragment> create(
      javax.a.a_2<ChangePassPresenter> presenterProvider) {
      return new ChangePassFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void a(ChangePassFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.b();
  }
}
