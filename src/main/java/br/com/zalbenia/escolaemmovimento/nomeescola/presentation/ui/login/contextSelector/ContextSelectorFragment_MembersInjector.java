package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.contextSelector;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;

public final class ContextSelectorFragment_MembersInjector implements a.a_2<ContextSelectorFragment> {
  private final javax.a.a_2<ContextProfileService> profileServiceProvider;

  public ContextSelectorFragment_MembersInjector(javax.a.a_2<ContextProfileService> profileService) {
    assert profileService != null;
    this.profileServiceProvider = profileService;
  }

  public static a.a_2<ContextSelectorFragment> create(javax.a.a_2<ContextProfileService> profileService) {
      return new ContextSelectorFragment_MembersInjector(profileService);
  }

  @Override
  public void a(ContextSelectorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profileService = profileServiceProvider.b();
  }
}
