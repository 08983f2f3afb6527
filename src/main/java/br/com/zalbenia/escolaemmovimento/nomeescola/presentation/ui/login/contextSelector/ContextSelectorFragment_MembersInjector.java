/*
 * Supplies ContextSelectorFragment with its ContextProfileService by writing the public
 * profileService field from a provider.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.contextSelector;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;

public final class ContextSelectorFragment_MembersInjector implements dagger.MembersInjector<ContextSelectorFragment> {
  private final javax.inject.Provider<ContextProfileService> profileServiceProvider;

  public ContextSelectorFragment_MembersInjector(javax.inject.Provider<ContextProfileService> profileService) {
    // The assert checks for a null provider only when assertions are enabled.
    assert profileService != null;
    this.profileServiceProvider = profileService;
  }

  public static dagger.MembersInjector<ContextSelectorFragment> create(javax.inject.Provider<ContextProfileService> profileService) {
      return new ContextSelectorFragment_MembersInjector(profileService);
  }

  @Override
  public void injectMembers(ContextSelectorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This must run before onCreateView, which calls fetchContextProfiles on this field.
    instance.profileService = profileServiceProvider.get();
  }
}
