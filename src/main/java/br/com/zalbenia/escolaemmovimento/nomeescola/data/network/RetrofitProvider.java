package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import c.x;

import com.google.a.f_2;

import f.a.a.h;
import f.n;

public class RetrofitProvider {

    private static RetrofitProvider instance;
    private n apiClient;

    private RetrofitProvider() {

    }

    public synchronized static n getInstance(f_2 gson, x client) {
        if (instance == null) {
            instance = new RetrofitProvider();
        }

        return instance.buildApiClient(gson, client);
    }

    private n buildApiClient(f_2 gson, x client) {
        if (apiClient == null) {
            apiClient = new n.a_2()
                    .a("https://portal.example")
                    .a(client)
                    .a(f.b.a.a_2.a(gson))
                    .a(h.a())
                    .a();
        }

        return apiClient;
    }
}
