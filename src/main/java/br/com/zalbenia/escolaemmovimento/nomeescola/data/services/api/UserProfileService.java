/*
 * Declares profile upkeep. It covers whole-profile updates, single-field updates, updates by login
 * and token, and a refresh, each answering with a String through a Volley listener or an error
 * through an ExceptionCallback. It also gives synchronous access to the current user and a way to
 * clear the profile.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

public interface UserProfileService extends BaseService {
    void updateProfile(User user, com.android.volley.Response.Listener<String> success, ExceptionCallback exception);

    void updateProfileForLogin(String login, String token, com.android.volley.Response.Listener<String> success, ExceptionCallback exception);

    void updateProfileField(User user, String field, com.android.volley.Response.Listener<String> success,
                            ExceptionCallback exception);

    void refreshProfile(User user, com.android.volley.Response.Listener<String> success,
                        ExceptionCallback exception);

    User getCurrentUser();

    void clearProfile();
}
