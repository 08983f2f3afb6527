/*
 * Declares the app configuration contract. Resources and menu items are loaded for a given User
 * and reported through a Volley Response.Listener, with failures going to a separate
 * ExceptionCallback. Login permissions are fetched per bundle id. The nested AppConfigApi is a
 * Retrofit description of one GET endpoint, whose Observable emits the same LoginPermissions type
 * that loadLoginPermissions delivers to its Callback.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppConfigService extends BaseService {
	void loadResources(User user, com.android.volley.Response.Listener<AppConfig> responseListener, ExceptionCallback exception);
	void reloadResources(User user, com.android.volley.Response.Listener<AppConfig> responseListener, ExceptionCallback exception);
	void loadMenuItems(User user, Integer idMenu, com.android.volley.Response.Listener<List<MenuItem>> responseListener, ExceptionCallback exception);
	/**
	 * Returns LoginPermissions directly, with no callback, unlike loadLoginPermissions.
	 */
	LoginPermissions getLoginPermissions();
	void loadLoginPermissions(String bundleId, Callback<LoginPermissions> callback);

	interface AppConfigApi {
		/**
		 * The bundleId argument is sent as the bundleId query parameter. Because the path starts
		 * with a slash, Retrofit resolves it from the host root of the base URL.
		 */
		@GET("/api/comum/configuracaoApp")
		Observable<LoginPermissions> getAppConfig(@Query("bundleId") String bundleId);
	}
}
