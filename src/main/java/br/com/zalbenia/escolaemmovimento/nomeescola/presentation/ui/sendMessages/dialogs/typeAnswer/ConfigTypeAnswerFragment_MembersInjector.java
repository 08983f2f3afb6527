/*
 * Sets a ConfigTypeAnswerFragment's adapter and presenter fields from two providers when the
 * injection component injects the fragment. Each injectMembers call takes one get() from each
 * provider, adapter first. Whether those are new objects depends on how the providers are scoped.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigTypeAnswerFragment_MembersInjector implements MembersInjector<ConfigTypeAnswerFragment> {
    private final Provider<ConfigTypeAnswerAdapter> adapterProvider;
    private final Provider<TypeAnswerContract.Presenter> presenterProvider;

    public ConfigTypeAnswerFragment_MembersInjector(Provider<ConfigTypeAnswerAdapter> adapterProvider,
                                                    Provider<TypeAnswerContract.Presenter> presenterProvider) {
        // These null checks run only when Java assertions are enabled.
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ConfigTypeAnswerFragment> create(Provider<ConfigTypeAnswerAdapter> adapter,
                                                                   Provider<TypeAnswerContract.Presenter> presenter) {
        return new ConfigTypeAnswerFragment_MembersInjector(adapter, presenter);
    }

    @Override
    public void injectMembers(ConfigTypeAnswerFragment instance) {
        // A null fragment is rejected with NullPointerException before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.adapter = this.adapterProvider.get();
            instance.presenter = this.presenterProvider.get();
        }
    }
}
