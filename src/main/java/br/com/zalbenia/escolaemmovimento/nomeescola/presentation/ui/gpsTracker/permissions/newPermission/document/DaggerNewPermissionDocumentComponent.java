/*
 * Wires the new-permission document screen: a provider pulls the GPS tracker service from an
 * AppComponent and feeds a members injector that fills a NewPermissionDocumentFragment. Callers
 * use builder(), set the AppComponent, call build(), then inject the fragment; the module setter
 * may be called but contributes nothing.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.document;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewPermissionDocumentComponent implements NewPermissionDocumentComponent {
  private MembersInjector<NewPermissionDocumentFragment> membersInjector;

  private Provider<GpsTrackerService> gpsTrackerServiceProvider;

  private DaggerNewPermissionDocumentComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
      
    this.gpsTrackerServiceProvider = new Provider<GpsTrackerService>(){
        // The AppComponent is captured at build time; nothing is cached, so each get() asks it
        // again, and a null service fails with a NullPointerException.
        private final AppComponent appComponent = builder.component;

        @Override
        public GpsTrackerService get() {
          return Preconditions.checkNotNull(appComponent.gpsTrackerService(), "Cannot return null from a non-@Nullable component method");
        }
      };
  
    this.membersInjector = NewPermissionDocumentFragmentMembersInjector.create(gpsTrackerServiceProvider);
  
  }

  @Override
  public void inject(NewPermissionDocumentFragment fragment) {  
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent component;

    private Builder() {  
    }

    @Deprecated
    public Builder module(NewPermissionDocumentModule module) {  
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {  
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * The AppComponent is the only required input; without it, build throws an
     * IllegalStateException.
     */
    public NewPermissionDocumentComponent build() {  
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewPermissionDocumentComponent(this);
    }
  }
}
