/*
 * A Dagger factory that assembles an AttendanceServiceImpl from five providers: Retrofit, Context,
 * SupportRepository, a Message repository and a FileUploadService. It then runs members injection
 * on the new object. Each get() asks every provider for a fresh value and builds a new service.
 * The providers are never cached in this class, so scoping depends on the providers themselves.
 * The static create method is the entry point that injection setup uses to obtain the factory.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.Repository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<AttendanceServiceImpl> {
  private final MembersInjector<AttendanceServiceImpl> attendanceServiceImplMembersInjector;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SupportRepository> databaseProvider;
  private final Provider<Repository<Message>> attendanceDaoProvider;
  private final Provider<FileUploadService> serviceProvider;
  /**
   * The argument order here must match the order that create passes them in.
   */
  public ServiceFactory(
      MembersInjector<AttendanceServiceImpl> attendanceServiceImplMembersInjector, 
      Provider<Retrofit> retrofitProvider, 
      Provider<Context> contextProvider, 
      Provider<SupportRepository> databaseProvider, 
      Provider<Repository<Message>> attendanceDaoProvider, 
      Provider<FileUploadService> serviceProvider) {  
    // The null checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, in get().
    assert attendanceServiceImplMembersInjector != null;
    this.attendanceServiceImplMembersInjector = attendanceServiceImplMembersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert attendanceDaoProvider != null;
    this.attendanceDaoProvider = attendanceDaoProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override 
  public AttendanceServiceImpl get() {  
    // Arguments go to the constructor in the order retrofit, context, database, message
    // repository, upload service. Reordering them would hand the constructor the wrong dependency.
    return MembersInjectors.injectMembers(
            attendanceServiceImplMembersInjector, 
            new AttendanceServiceImpl(retrofitProvider.get(), contextProvider.get(), databaseProvider.get(), attendanceDaoProvider.get(), serviceProvider.get())
    );  
  }

  /**
   * Forwards its arguments unchanged to the constructor and returns a new factory each time.
   */
  public static Factory<AttendanceServiceImpl> create(
      MembersInjector<AttendanceServiceImpl> attendanceServiceImplMembersInjector, 
      Provider<Retrofit> retrofitProvider, 
      Provider<Context> contextProvider, 
      Provider<SupportRepository> databaseProvider, 
      Provider<Repository<Message>> attendanceDaoProvider, 
      Provider<FileUploadService> serviceProvider) {  
    return new ServiceFactory(
          attendanceServiceImplMembersInjector, 
          retrofitProvider, 
          contextProvider, 
          databaseProvider, 
          attendanceDaoProvider, 
          serviceProvider
    );
  }
}
