/*
 * Fills a NewPermissionDetailsFragment by writing its search-files presenter and GPS tracker
 * service fields directly from two providers, so those fields must stay reachable from this
 * package.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPermissionDetailsFragmentMembersInjector implements MembersInjector<NewPermissionDetailsFragment> {
  private final Provider<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider;

  private final Provider<GpsTrackerService> gpsTrackerServiceProvider;

  public NewPermissionDetailsFragmentMembersInjector(Provider<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider, Provider<GpsTrackerService> gpsTrackerServiceProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails on the first injectMembers call.
    assert searchFilePresenterProvider != null;
    this.searchFilePresenterProvider = searchFilePresenterProvider;
    assert gpsTrackerServiceProvider != null;
    this.gpsTrackerServiceProvider = gpsTrackerServiceProvider;
  }

  public static MembersInjector<NewPermissionDetailsFragment> create(Provider<SearchFilesContract.FileSearchPresenter> searchFilePresenterProvider, Provider<GpsTrackerService> gpsTrackerServiceProvider) {  
    return new NewPermissionDetailsFragmentMembersInjector(searchFilePresenterProvider, gpsTrackerServiceProvider);
  }

  @Override
  public void injectMembers(NewPermissionDetailsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers again; whether the fragment gets a shared or a new presenter
    // depends on the provider passed in, which DaggerNewPermissionDetailsComponent wraps in a
    // cache.
    instance.mSearchFilePresenter = searchFilePresenterProvider.get();
    instance.gpsTrackerService = gpsTrackerServiceProvider.get();
  }
}
