package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

@SuppressWarnings("unchecked")
public final class UserDaoProvider implements a.a.b_2 {
  private final a.a_2<UserRealmDao> userRealmDaoMembersInjector;

  public UserDaoProvider(a.a_2<UserRealmDao> userRealmDaoMembersInjector) {
    assert userRealmDaoMembersInjector != null;
    this.userRealmDaoMembersInjector = userRealmDaoMembersInjector;
  }

  public UserRealmDao get() {
    return a.a.c_2.a(
        userRealmDaoMembersInjector, new UserRealmDao());
  }

  public static a.a.b_2<UserRealmDao> of(a.a_2<UserRealmDao> userRealmDaoMembersInjector) {
    return new UserDaoProvider(userRealmDaoMembersInjector);
  }

  @Override
  public Object b() {
    return get();
  }
}
