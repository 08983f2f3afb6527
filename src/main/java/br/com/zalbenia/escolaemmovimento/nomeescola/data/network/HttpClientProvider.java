package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import c.x;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.HeaderInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.ProceedInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.UrlInterceptor;

import java.util.concurrent.TimeUnit;

public class HttpClientProvider {

    private static x client;

    public static final Integer connectTimeout = 30;
    public static final Integer readTimeout = 30;
    public static final Integer writeTimeout = 30;

    public synchronized static x getClient(HeaderInterceptor headerInterceptor,
                                           UrlInterceptor urlInterceptor,
                                           ProceedInterceptor proceedInterceptor) {
        if (client == null) {
            client = new x.a_2()
                    .a(headerInterceptor)
                    .a(urlInterceptor)
                    .a(proceedInterceptor)
                    .a(connectTimeout, TimeUnit.SECONDS)
                    .b(readTimeout, TimeUnit.SECONDS)
                    .c(writeTimeout, TimeUnit.SECONDS)
                    .a();
        }
        return client;
    }
}
