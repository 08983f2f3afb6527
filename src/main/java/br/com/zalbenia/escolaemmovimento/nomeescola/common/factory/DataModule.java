package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import android.content.Context;
import android.content.res.Resources;

import br.com.eem.colegiovip.R;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.UserRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.UserRealmDao;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.HttpClientProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RetrofitProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.HeaderInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.ProceedInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.UrlInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.EstouChegandoServiceImpl;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

import retrofit2.Retrofit;

/**
 * Dagger module that provides the data layer dependencies of the application.
 */
public class DataModule {
    /**
     * Provide the localDatabase of application
     */
    UserRepository provideDatabase(){
        // Each call builds a new UserRealmDao, so two calls never share one database object.
        return new UserRealmDao();
    }

    /**
     * Provides the session interceptor
     * @param localRepository - Provides the user session
     */
    HeaderInterceptor provideSessionInterceptor(SessionManager localRepository){
        return new HeaderInterceptor(localRepository);
    }

    /**
     * Provides the URL interceptor with the pre-login base API URL
     * @param localRepository - Provides the user session
     */
    UrlInterceptor provideApiClient(SessionManager localRepository, Context context){
        // The base URL comes from the base_api_pre_login string resource. Changing the endpoint
        // means editing resources, not this code.
        String baseUrl = context.getResources()
                .getString(R.string.base_api_pre_login);

        return new UrlInterceptor(localRepository, baseUrl);
    }

    /**
     * Provide the LocalRepository of application
     */
    SessionManager provideLocalRepository(Context context, UserRepository database){
        // Each call creates a new SessionManager around the given context and database.
        return new SessionManager(context, database);
    }

    /**
     * Provide the RequestManager of application
     */
    RequestManager providePreferencesStore(Context context){
        return new RequestManager(context);
    }

    /**
     * Provide the GPS tracker service
     */
    GpsTrackerService provideGpsTrackerService(
            RequestManager preferencesStore,
            Retrofit client,
            SessionManager localRepository,
            Resources resources){

        // The tracker endpoint is read from the api_gps_tracker string resource. It is passed to
        // the service together with the Retrofit client.
        String gpsTrackerServiceUrl = resources.getString(R.string.api_gps_tracker);
        // The constructor takes the session before the client. That order differs from this
        // method's parameter order, so keep both in mind when adding a dependency.
        return new EstouChegandoServiceImpl(preferencesStore, localRepository, client, gpsTrackerServiceUrl);
    }

    /**
     * Provide the HTTP client of application
     */
    OkHttpClient provideRetrofit(HeaderInterceptor sessionInterceptor, UrlInterceptor apiClient,
    		ProceedInterceptor networkClient){
        // The client is assembled by HttpClientProvider from the three interceptors supplied by
        // this module.
        return  HttpClientProvider.getClient(sessionInterceptor, apiClient, networkClient);
    }

    /**
     * Provide the Retrofit instance
     */
    Retrofit provideApiService(Gson gson, OkHttpClient retrofit){
        // Both arguments come from this module, from provideGson and provideRetrofit respectively.
        return RetrofitProvider.createService(gson, retrofit);
    }

    /**
     * Provides the proceed interceptor
     */
    ProceedInterceptor provideNetworkClient(Context context){
        return new ProceedInterceptor();
    }

    /**
     * Provide the Gson Service
     */
    Gson provideGson(){
        // Returns GsonProvider.getGson() rather than a new Gson, so any Gson settings live in
        // GsonProvider.
        return GsonProvider.getGson();
    }

}
