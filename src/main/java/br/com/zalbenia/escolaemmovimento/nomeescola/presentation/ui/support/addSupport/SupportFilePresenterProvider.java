/*
 * Supplies the file-search presenter for the support screen. Each get call takes a
 * FileUploadService from serviceProvider and passes it to SupportModule.createFilePresenter, which
 * builds a new SearchFilesPresenterImpl. A null result is rejected with a NullPointerException
 * carrying the message below. The constructor's asserts act only when Java assertions are enabled.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportFilePresenterProvider implements Factory<SearchFilesContract.FileSearchPresenter> {

    private final SupportModule module;
    private final javax.inject.Provider<FileUploadService> serviceProvider;

    public SupportFilePresenterProvider(SupportModule module,
                                        javax.inject.Provider<FileUploadService> serviceProvider) {

        assert module != null;
        this.module = module;

        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static Factory<SearchFilesContract.FileSearchPresenter> create(SupportModule module,
                                                                      javax.inject.Provider<FileUploadService> serviceProvider) {

        return new SupportFilePresenterProvider(module, serviceProvider);
    }

    @Override
    public SearchFilesContract.FileSearchPresenter get() {
        // The service is requested from its provider on every call, before the module runs.
        return Preconditions.checkNotNull(module.createFilePresenter(this.serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
