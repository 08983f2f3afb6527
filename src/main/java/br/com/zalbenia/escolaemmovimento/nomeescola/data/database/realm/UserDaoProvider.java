/*
 * Dagger-style factory that builds a new UserRealmDao on each get call and runs the supplied
 * members injector on it before returning it. of wraps an injector in a new provider.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

@SuppressWarnings("unchecked")
public final class UserDaoProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<UserRealmDao> userRealmDaoMembersInjector;

  public UserDaoProvider(dagger.MembersInjector<UserRealmDao> userRealmDaoMembersInjector) {
    // The assert checks only when assertions are enabled at runtime.
    assert userRealmDaoMembersInjector != null;
    this.userRealmDaoMembersInjector = userRealmDaoMembersInjector;
  }

  public UserRealmDao get() {
    return dagger.internal.MembersInjectors.injectMembers(
        userRealmDaoMembersInjector, new UserRealmDao());
  }

  public static dagger.internal.Factory<UserRealmDao> of(dagger.MembersInjector<UserRealmDao> userRealmDaoMembersInjector) {
    return new UserDaoProvider(userRealmDaoMembersInjector);
  }
}
