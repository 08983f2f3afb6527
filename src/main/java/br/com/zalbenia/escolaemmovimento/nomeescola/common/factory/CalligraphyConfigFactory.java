/*
 * Wraps AppModule.provideCalligraphyConfig as a Dagger Factory. Each get() calls the module method
 * again and throws a NullPointerException if it returns null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalligraphyConfigFactory implements Factory<CalligraphyConfig> {
  private final AppModule module;

  public CalligraphyConfigFactory(AppModule module) {  
    // This check runs only when Java assertions are enabled; otherwise a null module is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
  }

  public static Factory<CalligraphyConfig> create(AppModule module) {  
    return new CalligraphyConfigFactory(module);
  }

  public CalligraphyConfig provideCalligraphyConfig() {  
    return Preconditions.checkNotNull(
        module.provideCalligraphyConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalligraphyConfig get() {
    return provideCalligraphyConfig();
  }
}
