/*
 * Presenter for the permission-type screen: attachView stores the view through setView, and
 * detachView leaves the stored view unchanged. It is built with a GpsTrackerService and extends
 * PresenterHolder.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;

public final class NewPermissionPresenter extends PresenterHolder
    implements NewPermissionContract.Presenter {
  private final GpsTrackerService gpsTrackerService;

  private NewPermissionContract.View view;

  public NewPermissionPresenter(GpsTrackerService gpsTrackerService) {
    super();
    this.gpsTrackerService = gpsTrackerService;
  }

  /**
   * attachView delegates here, so calling either one replaces any earlier view.
   */
  public void setView(NewPermissionContract.View view) {
    this.view = view;
  }

  @Override
  public void attachView(NewPermissionContract.View view) {
    setView(view);
  }

  @Override
  public void detachView() {
  }
}
