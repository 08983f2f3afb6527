/*
 * Builds a fresh AttendanceRepository on each get call and passes it through the held
 * MembersInjector before returning it, in the style of a Dagger factory.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AttendanceRepositoryFactory implements Factory {
  private final MembersInjector<AttendanceRepository> provider;

  public AttendanceRepositoryFactory(MembersInjector<AttendanceRepository> provider) {
    // This null check runs only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<AttendanceRepository> create(
      MembersInjector<AttendanceRepository> provider) {
    return new AttendanceRepositoryFactory(provider);
  }

  public AttendanceRepository createRepository() {
    return MembersInjectors.injectMembers(provider, new AttendanceRepository());
  }

  @Override
  public Object get() {
    return createRepository();
  }
}
