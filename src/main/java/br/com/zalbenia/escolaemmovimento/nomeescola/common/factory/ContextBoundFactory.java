/*
 * Supplies a RequestManager to a Dagger graph: every get() asks the context provider for a
 * Context, passes it to DataModule.providePreferencesStore and rejects a null result with a
 * NullPointerException; nothing is cached, so each call builds a fresh value.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextBoundFactory implements Factory {
  private final DataModule module;
  private final Provider<Context> contextProvider;

  public ContextBoundFactory(
      DataModule module, Provider<Context> contextProvider) {
    // Java assertions run only when enabled, so with them off a null argument is stored and fails
    // later, inside provideDatabaseHelper.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideDatabaseHelper();
  }

  public static Factory<RequestManager> create(
      DataModule module, Provider<Context> contextProvider) {
    // Static entry point that wraps the module and provider in a new factory, typed as
    // Factory<RequestManager>.
    return new ContextBoundFactory(module, contextProvider);
  }

  public RequestManager provideDatabaseHelper() {
    return Preconditions.checkNotNull(
        module.providePreferencesStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
