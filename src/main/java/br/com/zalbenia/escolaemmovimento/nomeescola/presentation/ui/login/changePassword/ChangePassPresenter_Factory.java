package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;

public final class ChangePassPresenter_Factory implements a.a.b_2<ChangePassPresenter> {
  private final javax.a.a_2<UserProfileService> provider;

  public ChangePassPresenter_Factory(javax.a.a_2<UserProfileService> service) {
    assert service != null;
    this.provider = service;
  }

  @Override public ChangePassPresenter b() {
    return new ChangePassPresenter(provider.b());
  }

  public static a.a.b_2<ChangePassPresenter> create(
      javax.a.a_2<UserProfileService> service) {
      return new ChangePassPresenter_Factory(service);
  }
}
