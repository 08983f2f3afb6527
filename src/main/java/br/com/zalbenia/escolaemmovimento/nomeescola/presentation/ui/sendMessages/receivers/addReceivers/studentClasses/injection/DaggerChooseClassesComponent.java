/*
 * Assembles the object graph for ChooseClassesFragment from a ChooseClassesModule and an
 * AppComponent. The Builder checks that both are present, and the constructor wires a chain of
 * providers: Retrofit, service, interactor, presenter and adapter. inject() hands the adapter and
 * presenter providers to the fragment's members injector. Every link except Retrofit is wrapped in
 * DoubleCheck, so each object is created at most once per component instance, and later get()
 * calls return the cached object.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ClassListService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.teamreceivers.TeamReceiversContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses.ChooseClassesFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses.ChooseClassesFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DaggerChooseClassesComponent implements ChooseClassesComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<ClassListService> serviceProvider;

  private Provider<TeamReceiversContract.TeamReceiversContractPresenter> interactorProvider;

  private Provider<ChooseReceiverContract.Presenter> presenterProvider;

  private Provider<ChooseReceiverAdapter> adapterProvider;

  private MembersInjector<ChooseClassesFragment> chooseClassesFragmentMembersInjector;

  private DaggerChooseClassesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Left uncached, but the service above it is cached, so Retrofit is requested from the
    // AppComponent only once per component.
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);
    // These assignments must follow dependency order, because each create() receives the provider
    // assigned just before it. Swapping them would pass null, which trips the factory's assert or
    // fails later in get().
    this.serviceProvider =
        DoubleCheck.provider(
            ServiceFactory.create(builder.chooseClassesModule, retrofitProvider));
    this.interactorProvider =
        DoubleCheck.provider(
            ReceiverInteractorFactory.create(builder.chooseClassesModule, serviceProvider));
    this.presenterProvider =
        DoubleCheck.provider(
            ReceiverPresenterFactory.create(builder.chooseClassesModule, interactorProvider));
    this.adapterProvider =
        DoubleCheck.provider(
            ChooseReceiverAdapterFactory.create(builder.chooseClassesModule, presenterProvider));
    // adapterProvider draws its presenter from the same cached presenterProvider, so the presenter
    // injected into the fragment and the adapter's presenter are one object.
    this.chooseClassesFragmentMembersInjector =
        ChooseClassesFragment_MembersInjector.create(adapterProvider, presenterProvider);
  }

  @Override
  public void inject(ChooseClassesFragment chooseClassesFragment) {
    chooseClassesFragmentMembersInjector.injectMembers(chooseClassesFragment);
  }

  public static final class Builder {
    private ChooseClassesModule chooseClassesModule;

    private AppComponent appComponent;

    private Builder() {}

    public ChooseClassesComponent build() {
      // Both inputs are mandatory. A missing one fails here with an IllegalStateException naming
      // the absent type, before any provider is built.
      if (chooseClassesModule == null) {
        throw new IllegalStateException(
            ChooseClassesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseClassesComponent(this);
    }

    public Builder chooseClassesModule(ChooseClassesModule chooseClassesModule) {
      // The setter rejects null with a NullPointerException, so build() only has to detect a
      // setter that was never called.
      this.chooseClassesModule = Preconditions.checkNotNull(chooseClassesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // This provider does no caching of its own, so the component's result is null-checked on
      // every call.
      Retrofit provided = appComponent.provideRetrofit();
      return Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
    }
  }
}
