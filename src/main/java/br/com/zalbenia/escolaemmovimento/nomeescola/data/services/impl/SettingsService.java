package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.SimpleService;

public class SettingsService extends BaseService implements SimpleService {

    private final f.n settings;

    public SettingsService(f.n settings) {

        this.settings = settings;
    }

}
