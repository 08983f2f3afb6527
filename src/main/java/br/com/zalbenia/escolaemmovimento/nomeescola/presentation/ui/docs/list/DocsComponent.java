package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.list;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.GroupRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.DocumentRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.DocumentRealmDataSourceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocsComponent implements DocsInjector {

    private Provider<FolderPresenter> docsPresenterProvider;
    private Provider<DocsContract.Presenter> presenterCast;
    private MembersInjector<DocFolderFragment> membersInjector;
    private Provider<SessionManager> repositoryProvider;
    private Provider<DocumentRealmDataSource> databaseProvider;
    private Provider<ContentService> servicesProvider;
    private Provider<GroupRepository> databaseCast;

    private DocsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryProvider = new RepositoryProvider(builder.appComponent);
        this.databaseProvider = DocumentRealmDataSourceFactory.create(MembersInjectors.noOp());
        this.databaseCast = (Provider) databaseProvider;
        this.servicesProvider = new ServicesProvider(builder.appComponent);
        this.docsPresenterProvider =
                FolderPresenterFactory.newInstance(
                        MembersInjectors.noOp(),
                        repositoryProvider,
                        databaseCast,
                        servicesProvider);
        this.presenterCast = (Provider) docsPresenterProvider;
        this.membersInjector = DocFolderFragmentMembersInjector.create(presenterCast);
    }

    @Override
    public void inject(DocFolderFragment docFolderFragment) {
        membersInjector.injectMembers(docFolderFragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public DocsInjector build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DocsComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class RepositoryProvider implements Provider<SessionManager> {
        private final AppComponent appComponent;

        RepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SessionManager get() {
            return Preconditions.checkNotNull(
                    appComponent.sessionManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ServicesProvider implements Provider<ContentService> {
        private final AppComponent appComponent;

        ServicesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ContentService get() {
            return Preconditions.checkNotNull(
                    appComponent.contentService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
