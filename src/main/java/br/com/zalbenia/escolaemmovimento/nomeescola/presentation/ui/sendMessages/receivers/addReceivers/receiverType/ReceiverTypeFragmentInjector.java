/*
 * Dagger members injector for the receiver-type fragment. Each injectMembers call takes a
 * presenter from the provider and assigns it to the fragment's public presenter field.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiverTypeFragmentInjector implements MembersInjector<ChooseReceiverTypeFragment> {
    private final Provider<ReceiverTypeContract.Presenter> presenterProvider;


    public ReceiverTypeFragmentInjector(Provider<ReceiverTypeContract.Presenter> presenterProvider) {
        // This assert only runs when assertions are enabled, so a null provider would otherwise
        // surface later at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChooseReceiverTypeFragment> create(Provider<ReceiverTypeContract.Presenter> presenterProvider) {
        return new ReceiverTypeFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChooseReceiverTypeFragment fragment) {
        // Null targets are rejected with a message rather than failing on the assignment below.
        if(fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        else {
            fragment.presenter = this.presenterProvider.get();
            return;
        }
    }
}
