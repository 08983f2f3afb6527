/*
 * Wires the new-permission details screen: providers pull the file upload and GPS tracker services
 * from an AppComponent. The upload service goes through the module to make one cached search-files
 * presenter. A members injector then writes the presenter and the GPS service into a
 * NewPermissionDetailsFragment. Callers use builder(), set both the module and the AppComponent,
 * call build(), then inject the fragment.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewPermissionDetailsComponent implements NewPermissionDetailsComponent {
  private MembersInjector<NewPermissionDetailsFragment> membersInjector;

  private Provider<FileUploadService> fileUploadServiceProvider;

  private Provider<SearchFilesContract.FileSearchPresenter> searchFilesPresenterProvider;

  private Provider<GpsTrackerService> gpsTrackerServiceProvider;

  private DaggerNewPermissionDetailsComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: the upload provider must exist before the presenter factory that wraps it, and
   * both providers must exist before the members injector that reads them.
   */
  private void initialize(final Builder builder) {  
      
    this.fileUploadServiceProvider = new Provider<FileUploadService>(){
        // The AppComponent is captured once, when the provider is made; each get() then asks it
        // again, and a null result fails with a NullPointerException carrying the message below.
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public FileUploadService get() {
          return Preconditions.checkNotNull(appComponent.fileUploadService(), "Cannot return null from a non-@Nullable component method");
        }
      };
  
    // DoubleCheck keeps the first presenter it creates, so every inject through this component
    // receives that same instance.
    this.searchFilesPresenterProvider = DoubleCheck.provider(NewPermissionDetailsPresenterFactory.create(builder.module, fileUploadServiceProvider));
  
    this.gpsTrackerServiceProvider = new Provider<GpsTrackerService>(){
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public GpsTrackerService get() {
          return Preconditions.checkNotNull(appComponent.gpsTrackerService(), "Cannot return null from a non-@Nullable component method");
        }
      };
  
    this.membersInjector = NewPermissionDetailsFragmentMembersInjector.create(searchFilesPresenterProvider, gpsTrackerServiceProvider);
  
  }

  @Override
  public void inject(NewPermissionDetailsFragment fragment) {  
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewPermissionDetailsModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    public Builder module(NewPermissionDetailsModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called; a missing one fails here with an IllegalStateException
     * naming the absent type, while the setters themselves reject null at once.
     */
    public NewPermissionDetailsComponent build() {  
      if (module == null) {
        throw new IllegalStateException(NewPermissionDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewPermissionDetailsComponent(this);
    }
  }
}
