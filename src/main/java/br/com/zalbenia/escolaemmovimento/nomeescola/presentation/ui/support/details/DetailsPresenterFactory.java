/*
 * Builds details presenters on demand from a DetailsModule and four providers. Each get() asks
 * every provider for an instance and passes them to provideDetailsPresenter, so each call yields a
 * new presenter holding the module's user and request. create is a static shortcut to the
 * constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.AttendanceRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailsPresenterFactory implements Factory<AttendanceDetailsContract.Presenter> {
  private final DetailsModule module;
  private final Provider<AttendanceService> serviceProvider;
  private final Provider<AttendanceRepository> attendanceDatabaseProvider;
  private final Provider<SupportRepository> supportDatabaseProvider;
  /**
   * Supplies the FeedService, which goes to the module as its fourth argument.
   */
  private final Provider<FeedService> userServiceProvider;

  public DetailsPresenterFactory(
      DetailsModule module,
      Provider<AttendanceService> serviceProvider,
      Provider<AttendanceRepository> attendanceDatabaseProvider,
      Provider<SupportRepository> supportDatabaseProvider,
      Provider<FeedService> userServiceProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored as given and only surfaces when get() uses it.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert attendanceDatabaseProvider != null;
    this.attendanceDatabaseProvider = attendanceDatabaseProvider;
    assert supportDatabaseProvider != null;
    this.supportDatabaseProvider = supportDatabaseProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public AttendanceDetailsContract.Presenter get() {
    // Provider values are taken in the order the module method expects. checkNotNull throws a
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideDetailsPresenter(
            serviceProvider.get(),
            attendanceDatabaseProvider.get(),
            supportDatabaseProvider.get(),
            userServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AttendanceDetailsContract.Presenter> create(
      DetailsModule module,
      Provider<AttendanceService> serviceProvider,
      Provider<AttendanceRepository> attendanceDatabaseProvider,
      Provider<SupportRepository> supportDatabaseProvider,
      Provider<FeedService> userServiceProvider) {
    return new DetailsPresenterFactory(
		module,
		serviceProvider,
		attendanceDatabaseProvider,
		supportDatabaseProvider,
		userServiceProvider);
  }
}
