/*
 * Returns the Gson from DataModule.provideGson, which delegates to GsonProvider.getGson. This
 * factory adds no caching of its own, only a NullPointerException on a null result.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final DataModule dataModule;

  public GsonFactory(DataModule dataModule) {  
    assert dataModule != null;
    this.dataModule = dataModule;
  }

  public static Factory<Gson> create(DataModule dataModule) {  
    return new GsonFactory(dataModule);
  }

  public Gson provideGson() {  
    return Preconditions.checkNotNull(
        dataModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provideGson();
  }
}
