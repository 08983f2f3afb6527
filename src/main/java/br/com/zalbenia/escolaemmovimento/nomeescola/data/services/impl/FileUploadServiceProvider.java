package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

public final class FileUploadServiceProvider implements a.a.b_2<FileUploadService>{
    private final a.a_2<FileUploadService> fileUploadServiceProvider;
    private final javax.a.a_2<f.n> apiProvider;

    public FileUploadServiceProvider(a.a_2<FileUploadService> fileUploadServiceProvider, javax.a.a_2<f.n> apiProvider) {
        assert fileUploadServiceProvider != null;
        this.fileUploadServiceProvider = fileUploadServiceProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static a.a.b_2<FileUploadService> create(a.a_2<FileUploadService> fileUploadServiceProvider, javax.a.a_2<f.n> apiProvider) {
        return new FileUploadServiceProvider(fileUploadServiceProvider, apiProvider);
    }

    public FileUploadService createInstance() {
        return a.a.c_2.a(fileUploadServiceProvider, new FileUploadService(apiProvider.b()));
    }

    @Override
    public FileUploadService b() {
        return createInstance();
    }
}
