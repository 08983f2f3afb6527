/*
 * Supplies Android Resources by fetching a Context and passing it to AppModule.provideResources.
 * GpsTrackerServiceFactory consumes this type to read the api_gps_tracker URL string, so a failure
 * in the context provider surfaces there.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public ResourcesFactory(
      AppModule module,
      Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<Resources> create(
      AppModule module,
      Provider<Context> contextProvider) {  
    return new ResourcesFactory(module, contextProvider);
  }

  /**
   * Both the context provider and the module method run again on every call; nothing is cached
   * here.
   */
  public Resources provideResources() {  
    return Preconditions.checkNotNull(
        module.provideResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Resources get() {
    return provideResources();
  }
}
