package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

public interface UserProfileService extends BaseService {
    void updateProfile(User user, com.a.a.p.b_2<String> success, ExceptionCallback exception);

    void updateProfileForLogin(String login, String token, com.a.a.p.b_2<String> success, ExceptionCallback exception);

    void updateProfileField(User user, String field, com.a.a.p.b_2<String> success,
                            ExceptionCallback exception);

    void refreshProfile(User user, com.a.a.p.b_2<String> success,
                        ExceptionCallback exception);

    User getCurrentUser();

    void clearProfile();
}
