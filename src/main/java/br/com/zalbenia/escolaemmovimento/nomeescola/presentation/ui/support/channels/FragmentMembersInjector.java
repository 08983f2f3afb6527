/*
 * Fills SupportFragment's public presenter field from a provider. SupportComponent passes it a
 * caching provider, so repeated inject calls on one component write the same presenter instance.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.channels;

import javax.inject.Provider;

public final class FragmentMembersInjector implements dagger.MembersInjector<SupportFragment> {
  private final Provider<SupportContract.SupportPresenter> presenterProvider;

  public FragmentMembersInjector(
      Provider<SupportContract.SupportPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SupportFragment> create(
      Provider<SupportContract.SupportPresenter> presenterProvider) {
    return new FragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // A null target is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
