/*
 * Factory for the file search presenter. Each get passes a fresh upload service from its provider
 * to the module's provideFileSearchPresenter, which builds a new presenter on every call. The
 * component's DoubleCheck wrapper turns this into one shared presenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchFilesPresenterFactory implements Factory<SearchFilesContract.FileSearchPresenter> {
    private final ChangeProfilePicModule module;
    private final Provider<FileUploadService> uploadFilesServiceProvider;

    public SearchFilesPresenterFactory(
            ChangeProfilePicModule module, Provider<FileUploadService> uploadFilesServiceProvider) {
        assert module != null;
        this.module = module;
        assert uploadFilesServiceProvider != null;
        this.uploadFilesServiceProvider = uploadFilesServiceProvider;
    }

    public static Factory<SearchFilesContract.FileSearchPresenter> create(
            ChangeProfilePicModule module, Provider<FileUploadService> uploadFilesServiceProvider) {
        return new SearchFilesPresenterFactory(module, uploadFilesServiceProvider);
    }

    /**
     * A null presenter from the module throws a NullPointerException carrying the message below.
     */
    @Override
    public SearchFilesContract.FileSearchPresenter get() {
        return Preconditions.checkNotNull(
                module.provideFileSearchPresenter(uploadFilesServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
