/*
 * Dagger factory for FileUploadService: each get builds a new instance from the Retrofit the
 * provider supplies at that moment, then runs member injection on it, so callers never share an
 * instance through this factory.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

public final class FileUploadServiceProvider implements dagger.internal.Factory<FileUploadService>{
    private final dagger.MembersInjector<FileUploadService> fileUploadServiceProvider;
    private final javax.inject.Provider<retrofit2.Retrofit> apiProvider;

    public FileUploadServiceProvider(dagger.MembersInjector<FileUploadService> fileUploadServiceProvider, javax.inject.Provider<retrofit2.Retrofit> apiProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // argument is stored as is.
        assert fileUploadServiceProvider != null;
        this.fileUploadServiceProvider = fileUploadServiceProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static dagger.internal.Factory<FileUploadService> create(dagger.MembersInjector<FileUploadService> fileUploadServiceProvider, javax.inject.Provider<retrofit2.Retrofit> apiProvider) {
        return new FileUploadServiceProvider(fileUploadServiceProvider, apiProvider);
    }

    public FileUploadService createInstance() {
        return dagger.internal.MembersInjectors.injectMembers(fileUploadServiceProvider, new FileUploadService(apiProvider.get()));
    }

    @Override
    public FileUploadService get() {
        return createInstance();
    }
}
