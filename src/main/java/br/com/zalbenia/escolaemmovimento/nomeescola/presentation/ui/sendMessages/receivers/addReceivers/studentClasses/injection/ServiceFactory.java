/*
 * Adapts ChooseClassesModule.provideService to a provider. get() obtains Retrofit from upstream
 * and returns a new RequestService built on it as the ClassListService.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ClassListService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<ClassListService> {
  private final ChooseClassesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceFactory(ChooseClassesModule module, Provider<Retrofit> retrofitProvider) {
    // These assert checks run only with JVM assertions enabled; otherwise a null module or
    // provider fails later in get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<ClassListService> create(
      ChooseClassesModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceFactory(module, retrofitProvider);
  }

  @Override
  public ClassListService get() {
    // Every call yields a fresh service, and a null result throws a NullPointerException with the
    // message below.
    ClassListService result =
        Preconditions.checkNotNull(
            module.provideService(retrofitProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
