/*
 * Dagger factory that builds a new RealmFeedEntryRepository on every get() call and runs the
 * supplied members injector on it before returning it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RealmFeedEntryRepositoryFactory implements Factory<RealmFeedEntryRepository> {
  private final MembersInjector<RealmFeedEntryRepository> provider;

  public RealmFeedEntryRepositoryFactory(MembersInjector<RealmFeedEntryRepository> provider) {
    // This assert is checked only when assertions are enabled, so otherwise a null injector is
    // stored without error.
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<RealmFeedEntryRepository> create(MembersInjector<RealmFeedEntryRepository> provider) {
    return new RealmFeedEntryRepositoryFactory(provider);
  }

  @Override
  public RealmFeedEntryRepository get() {
    return provideRepository();
  }

  public RealmFeedEntryRepository provideRepository() {
    return MembersInjectors.injectMembers(provider, new RealmFeedEntryRepository());
  }
}
