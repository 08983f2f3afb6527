/*
 * Dagger factory that builds each DocumentRealmDataSource with its no-argument constructor and
 * then runs it through the members injector supplied at creation.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

public final class DocumentRealmDataSourceFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<DocumentRealmDataSource> provider;

    public DocumentRealmDataSourceFactory(dagger.MembersInjector<DocumentRealmDataSource> provider) {
        // The assert is checked only when JVM assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static dagger.internal.Factory<DocumentRealmDataSource> create(dagger.MembersInjector<DocumentRealmDataSource> provider) {
        return new DocumentRealmDataSourceFactory(provider);
    }

    public DocumentRealmDataSource get() {
        // Each call builds a new instance, so nothing is shared between calls.
        return dagger.internal.MembersInjectors.injectMembers(this.provider, new DocumentRealmDataSource());
    }
}
