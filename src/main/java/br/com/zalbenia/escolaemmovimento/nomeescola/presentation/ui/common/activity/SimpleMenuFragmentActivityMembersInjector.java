/*
 * Sets the authService field of a SimpleMenuFragmentActivity from a Provider of
 * UserProfileService, the same way as the BaseActivity injector: the provider is stored once and
 * read on each injectMembers call.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleMenuFragmentActivityMembersInjector implements MembersInjector<SimpleMenuFragmentActivity> {
  private final Provider<UserProfileService> servicesProvider;

  public SimpleMenuFragmentActivityMembersInjector(Provider<UserProfileService> servicesProvider) {
    assert servicesProvider != null;
    this.servicesProvider = servicesProvider;
  }

  public static MembersInjector<SimpleMenuFragmentActivity> create(Provider<UserProfileService> servicesProvider) {
      return new SimpleMenuFragmentActivityMembersInjector(servicesProvider);
  }

  @Override
  public void injectMembers(SimpleMenuFragmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether repeated injections share one service depends
    // on the provider.
    instance.authService = servicesProvider.get();
  }

}
