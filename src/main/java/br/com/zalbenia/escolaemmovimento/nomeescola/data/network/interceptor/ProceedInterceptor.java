package br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor;

import c.ac;
import c.u;

import java.io.IOException;

public class ProceedInterceptor implements u {

    @Override
    public ac a(u.a_2 chain) throws IOException {
        return chain.a(chain.a());
    }
}
