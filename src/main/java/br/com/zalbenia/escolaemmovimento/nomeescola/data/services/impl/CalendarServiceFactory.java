/*
 * A Dagger factory that builds a CalendarService from the provided Retrofit and runs members
 * injection on it before returning it. Every get() call creates a new instance. The static create
 * method is the entry point that injection setup uses to obtain the factory.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class CalendarServiceFactory implements Factory<CalendarService> {
  private final MembersInjector<CalendarService> calendarServiceMembersInjector;
  private final Provider<Retrofit> retrofitProvider;
  public CalendarServiceFactory(MembersInjector<CalendarService> calendarServiceMembersInjector, 
      Provider<Retrofit> retrofitProvider) {  
    // The assert statements check for nulls only when Java assertions are enabled.
    assert calendarServiceMembersInjector != null;
    this.calendarServiceMembersInjector = calendarServiceMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public CalendarService get() {  
    // Asks the provider for Retrofit again on every call.
    return MembersInjectors.injectMembers(
            calendarServiceMembersInjector, 
            new CalendarService(retrofitProvider.get())
    );  
  }

  public static Factory<CalendarService> create(
      MembersInjector<CalendarService> calendarServiceMembersInjector, 
      Provider<Retrofit> retrofitProvider) {  
    return new CalendarServiceFactory(calendarServiceMembersInjector, retrofitProvider);
  }
}
