/*
 * Fills a ChooseClassesFragment's adapter and presenter fields from two providers. create() builds
 * the injector and injectMembers() performs the assignment, asking each provider for a value on
 * every call.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses;

import dagger.MembersInjector;

import javax.inject.Provider;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;

public final class ChooseClassesFragment_MembersInjector implements MembersInjector<ChooseClassesFragment> {

      // region Attributes

      private final Provider<ChooseReceiverAdapter> adapterProvider;

      private final Provider<ChooseReceiverContract.Presenter> presenterProvider;

      //endregion

      //region Constructors

      public ChooseClassesFragment_MembersInjector(
              Provider<ChooseReceiverAdapter> adapterProvider,
              Provider<ChooseReceiverContract.Presenter> presenterProvider) {

            // These asserts run only with assertions enabled; otherwise a null provider is stored
            // and fails on the first injectMembers().
            assert adapterProvider != null;
            this.adapterProvider = adapterProvider;
            assert presenterProvider != null;
            this.presenterProvider = presenterProvider;
      }

      //endregion

      //region MembersInjector Methods

      @Override
      public void injectMembers(ChooseClassesFragment instance) {
            // A null fragment is rejected up front, before either provider is asked for a value.
            if (instance == null) {
                  throw new NullPointerException("Cannot inject members into a null reference");
            }

            // The adapter is assigned before the presenter, and the fragment's setupRecyclerView()
            // needs adapter set once injection returns.
            instance.adapter = adapterProvider.get();
            instance.presenter = presenterProvider.get();
      }

      //endregion

      //region Custom Methods

      public static MembersInjector<ChooseClassesFragment> create(
              Provider<ChooseReceiverAdapter> adapterProvider,
              Provider<ChooseReceiverContract.Presenter> presenterProvider) {

            return new ChooseClassesFragment_MembersInjector(adapterProvider, presenterProvider);
      }

      //endregion

}
