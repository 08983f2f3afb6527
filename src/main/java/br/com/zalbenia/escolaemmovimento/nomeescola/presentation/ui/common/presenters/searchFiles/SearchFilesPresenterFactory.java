package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFilesPresenterFactory implements Factory<SearchFilesPresenterImpl> {
    private final Provider<FileUploadService> uploadServiceProvider;

    public SearchFilesPresenterFactory(Provider<FileUploadService> uploadServiceProvider) {
        assert uploadServiceProvider != null;
        this.uploadServiceProvider = uploadServiceProvider;
    }

    public static Factory<SearchFilesPresenterImpl> create(Provider<FileUploadService> uploadServiceProvider) {
        return new SearchFilesPresenterFactory(uploadServiceProvider);
    }

    @Override
    public SearchFilesPresenterImpl get() {
        return new SearchFilesPresenterImpl(uploadServiceProvider.get());
    }
}
