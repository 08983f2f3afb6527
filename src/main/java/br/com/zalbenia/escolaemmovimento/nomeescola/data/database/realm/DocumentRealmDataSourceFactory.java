package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

public final class DocumentRealmDataSourceFactory implements a.a.b_2 {
    private final a.a_2<DocumentRealmDataSource> provider;

    public DocumentRealmDataSourceFactory(a.a_2<DocumentRealmDataSource> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static a.a.b_2<DocumentRealmDataSource> create(a.a_2<DocumentRealmDataSource> provider) {
        return new DocumentRealmDataSourceFactory(provider);
    }

    public DocumentRealmDataSource get() {
        return a.a.c_2.a(this.provider, new DocumentRealmDataSource());
    }

    @Override
    public Object b() {
        return this.get();
    }
}
