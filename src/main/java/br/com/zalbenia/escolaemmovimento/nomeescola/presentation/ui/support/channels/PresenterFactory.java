/*
 * Creates the support presenter by taking an AttendanceService from its provider and handing it to
 * SupportModule.providePresenter. Each get call asks the module again, so caching is left to the
 * wrapper that SupportComponent puts around this factory.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.channels;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;

import javax.inject.Provider;

public final class PresenterFactory
    implements dagger.internal.Factory {
  private final SupportModule module;
  private final Provider<AttendanceService> serviceProvider;

  public PresenterFactory(SupportModule module,
      Provider<AttendanceService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static dagger.internal.Factory<SupportContract.SupportPresenter> create(
      SupportModule module, Provider<AttendanceService> serviceProvider) {
    return new PresenterFactory(module, serviceProvider);
  }

  public SupportContract.SupportPresenter providePresenter() {
    // A null presenter from the module becomes a NullPointerException here rather than reaching
    // the fragment.
    return dagger.internal.Preconditions.checkNotNull(
        module.providePresenter(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return providePresenter();
  }
}
