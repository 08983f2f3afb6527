/*
 * Holds the Retrofit instance passed to its constructor; the class body declares no methods of its
 * own.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.SimpleService;

public class SettingsService extends BaseService implements SimpleService {

    private final retrofit2.Retrofit settings;

    public SettingsService(retrofit2.Retrofit settings) {

        this.settings = settings;
    }

}
