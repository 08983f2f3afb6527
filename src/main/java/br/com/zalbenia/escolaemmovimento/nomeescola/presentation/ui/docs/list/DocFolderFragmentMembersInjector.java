package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocFolderFragmentMembersInjector implements MembersInjector<DocFolderFragment> {
    private final Provider<DocsContract.Presenter> presenterProvider;

    public DocFolderFragmentMembersInjector(Provider<DocsContract.Presenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DocFolderFragment> create(Provider<DocsContract.Presenter> presenterProvider) {
        return new DocFolderFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DocFolderFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
