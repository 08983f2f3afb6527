/*
 * Builds the file-search presenter by taking a FileUploadService from its provider and passing it
 * to AddPermissionProfilePicModule.provideFileSearchPresenter. Each get returns a new instance;
 * the component caches it with DoubleCheck.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FilesPresenterFactory implements Factory<SearchFilesContract.FileSearchPresenter> {

    private final AddPermissionProfilePicModule module;
    private final Provider<FileUploadService> uploadFilesServiceProvider;

    public FilesPresenterFactory(
        AddPermissionProfilePicModule module,
        Provider<FileUploadService> uploadFilesServiceProvider
    ) {

        // Asserts only run with assertions enabled; a null otherwise surfaces in get.
        assert module != null;
        this.module = module;
        assert uploadFilesServiceProvider != null;
        this.uploadFilesServiceProvider = uploadFilesServiceProvider;
    }

    public static Factory<SearchFilesContract.FileSearchPresenter> create(
        AddPermissionProfilePicModule module,
        Provider<FileUploadService> uploadFilesServiceProvider) {

        return new FilesPresenterFactory(module, uploadFilesServiceProvider);
    }

    @Override
    public SearchFilesContract.FileSearchPresenter get() {
        // The upload service is resolved on each call; a null presenter throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
            module.provideFileSearchPresenter(uploadFilesServiceProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
