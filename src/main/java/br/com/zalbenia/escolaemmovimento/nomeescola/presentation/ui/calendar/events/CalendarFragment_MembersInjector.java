/*
 * Fills CalendarFragment's presenter and eventsRepository fields from two providers, calling get()
 * on each provider every time injectMembers runs. create is a static shortcut for the constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.events;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AgendaService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injetor para os membros do CalendarFragment.
 */
public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<LoginContract.LoginPresenter> presenterProvider;

  private final Provider<AgendaService> servicesProvider;

  public CalendarFragment_MembersInjector(
      Provider<LoginContract.LoginPresenter> presenterProvider,
      Provider<AgendaService> servicesProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;

    assert servicesProvider != null;
    this.servicesProvider = servicesProvider;
  }

  public static MembersInjector<CalendarFragment> create(Provider<LoginContract.LoginPresenter>
                                                             presenterProvider,
                                                         Provider<AgendaService> servicesProvider) {
    return new CalendarFragment_MembersInjector(presenterProvider, servicesProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    // A null fragment is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // The AgendaService instance is assigned to the fragment's eventsRepository field.
    instance.eventsRepository = servicesProvider.get();
  }
}
