/*
 * Exposes AppModule.provideContext through Dagger's Factory interface. It calls the module again
 * on each get() and turns a null result into a NullPointerException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(AppModule module) {  
    return new ContextFactory(module);
  }

  public Context provideContext() {  
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Context is the type taken by the contextProvider of ApiClientFactory, LocalRepositoryFactory,
   * NetworkClientFactory and ResourcesFactory.
   */
  @Override
  public Context get() {
    return provideContext();
  }
}
