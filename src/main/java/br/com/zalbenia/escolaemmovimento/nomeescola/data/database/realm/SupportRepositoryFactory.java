/*
 * Builds a fresh SupportRepository on every get call and runs it through the held MembersInjector
 * before returning it, in the style of a Dagger factory.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SupportRepositoryFactory implements Factory {
  private final MembersInjector<SupportRepository> provider;

  public SupportRepositoryFactory(MembersInjector<SupportRepository> provider) {
    // This null check runs only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<SupportRepository> create(
      MembersInjector<SupportRepository> provider) {
    return new SupportRepositoryFactory(provider);
  }

  public SupportRepository createRepository() {
    return MembersInjectors.injectMembers(provider, new SupportRepository());
  }

  @Override
  public Object get() {
    return createRepository();
  }
}
