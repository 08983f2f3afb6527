package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;

public final class UserAccountServiceProvider implements a.a.b_2<UserAccountService>{

    private final a.a_2<UserAccountService> userAccountServiceProvider;
    private final javax.a.a_2<f.n> apiProvider;
    private final javax.a.a_2<Context> contextProvider;

    public UserAccountServiceProvider(a.a_2<UserAccountService> userAccountServiceProvider,
                                      javax.a.a_2<f.n> apiProvider,
                                      javax.a.a_2<Context> contextProvider) {
        assert userAccountServiceProvider != null;
        this.userAccountServiceProvider = userAccountServiceProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.b_2<UserAccountService> create(a.a_2<UserAccountService> userAccountServiceProvider,
                                                     javax.a.a_2<f.n> apiProvider,
                                                     javax.a.a_2<Context> contextProvider) {
        return new UserAccountServiceProvider(userAccountServiceProvider, apiProvider, contextProvider);
    }

    public UserAccountService createInstance() {
        return a.a.c_2.a(userAccountServiceProvider,
                        new UserAccountService(apiProvider.b(), contextProvider.b()));
    }

    @Override
    public UserAccountService b() {
        return createInstance();
    }
}
