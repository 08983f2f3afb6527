/*
 * Fills a schedule-message fragment's adapter and presenter fields from two providers. The
 * constructor asserts that both providers are present, and create is a static shortcut to it.
 * injectMembers rejects a null fragment with NullPointerException, then calls each provider's get
 * once, so each injection takes whatever instance the provider yields at that moment.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleMessageFragment_MembersInjector implements MembersInjector<ScheduleMessageFragment> {
  private final Provider<ScheduleMessageAdapter> adapterProvider;
  private final Provider<ScheduleMessageContract.Presenter> presenterProvider;

  public ScheduleMessageFragment_MembersInjector(
      Provider<ScheduleMessageAdapter> adapterProvider,
      Provider<ScheduleMessageContract.Presenter> presenterProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduleMessageFragment> create(Provider<ScheduleMessageAdapter> adapterProvider, Provider<ScheduleMessageContract.Presenter> presenterProvider) {
    return new ScheduleMessageFragment_MembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScheduleMessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The adapter is set before the presenter; the two are fetched independently, so any sharing
    // between them depends on the providers.
    instance.mAdapter = adapterProvider.get();
    instance.mPresenter = presenterProvider.get();
  }
}
