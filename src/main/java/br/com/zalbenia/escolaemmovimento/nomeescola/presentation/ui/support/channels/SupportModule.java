/*
 * Keeps the User it was built with and creates a new SupportPresenterImpl from it and the given
 * AttendanceService on every providePresenter call.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.channels;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

public class SupportModule {

  private User user;

  public SupportModule(User user) {
    this.user = user;
  }

  public SupportContract.SupportPresenter providePresenter(AttendanceService service) {
    return new SupportPresenterImpl(user, service);
  }
}
