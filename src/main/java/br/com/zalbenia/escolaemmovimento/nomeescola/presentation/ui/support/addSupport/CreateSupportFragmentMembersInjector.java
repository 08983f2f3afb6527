/*
 * Fills the three injectable fields of CreateSupportFragment from Dagger providers. create wraps
 * the presenter, adapter and file-presenter providers in an injector. Each injectMembers call then
 * asks every provider for a value and assigns it straight to the fragment's public fields, so
 * those fields must stay accessible.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

import dagger.MembersInjector;

public final class CreateSupportFragmentMembersInjector implements MembersInjector<CreateSupportFragment> {

    private final javax.inject.Provider<SupportContract.SupportPresenter> presenterProvider;
    private final javax.inject.Provider<CreateSupportAdapter> adapterProvider;
    private final javax.inject.Provider<SearchFilesContract.FileSearchPresenter> filePresenterProvider;

    public CreateSupportFragmentMembersInjector(javax.inject.Provider<SupportContract.SupportPresenter> presenterProvider,
                                                javax.inject.Provider<CreateSupportAdapter> adapterProvider,
                                                javax.inject.Provider<SearchFilesContract.FileSearchPresenter> filePresenterProvider) {

        // These assert statements act only when Java assertions are enabled, so they may not stop
        // a null provider.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;

        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;

        assert filePresenterProvider != null;
        this.filePresenterProvider = filePresenterProvider;
    }

    public static MembersInjector<CreateSupportFragment> create(javax.inject.Provider<SupportContract.SupportPresenter> presenterProvider,
                                                    javax.inject.Provider<CreateSupportAdapter> adapterProvider,
                                                    javax.inject.Provider<SearchFilesContract.FileSearchPresenter> filePresenterProvider) {

        return new CreateSupportFragmentMembersInjector(presenterProvider, adapterProvider, filePresenterProvider);
    }

    @Override
    public void injectMembers(CreateSupportFragment instance) {
        // A null fragment fails with NullPointerException before any provider is queried.
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");

        // Each call takes a value from every provider; whether that value is a new or a shared
        // instance depends on the provider.
        instance.presenter = this.presenterProvider.get();
        instance.adapter = this.adapterProvider.get();
        instance.filePresenter = this.filePresenterProvider.get();
    }
}
