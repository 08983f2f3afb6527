/*
 * Creates FeedServiceImpl objects for Dagger. Each get call takes fresh values from both
 * providers, constructs the service, and then runs the members injector on it before returning it.
 * create is the static way to obtain the factory.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class FeedServiceFactory implements Factory<FeedServiceImpl> {
  private final MembersInjector<FeedServiceImpl> feedServiceImplMembersInjector;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<FeedRepository> feedRepositoryProvider;
  public FeedServiceFactory(MembersInjector<FeedServiceImpl> feedServiceImplMembersInjector, 
      Provider<Retrofit> retrofitProvider, 
      Provider<FeedRepository> feedRepositoryProvider) {  
    // These null checks run only when the JVM has assertions enabled.
    assert feedServiceImplMembersInjector != null;
    this.feedServiceImplMembersInjector = feedServiceImplMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert feedRepositoryProvider != null;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override 
  public FeedServiceImpl get() {  
    // Members are injected after construction, so injected fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
            feedServiceImplMembersInjector, 
            new FeedServiceImpl(retrofitProvider.get(), feedRepositoryProvider.get())
    );  
  }

  public static Factory<FeedServiceImpl> create(
      MembersInjector<FeedServiceImpl> feedServiceImplMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<Retrofit> retrofitProvider, 
      Provider<FeedRepository> feedRepositoryProvider) {  
    return new FeedServiceFactory(feedServiceImplMembersInjector, retrofitProvider, feedRepositoryProvider);
  }
}
