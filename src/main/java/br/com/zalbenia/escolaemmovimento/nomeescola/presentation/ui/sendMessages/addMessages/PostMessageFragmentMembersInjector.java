/*
 * Supplies a PostMessageFragment with its two presenters. injectMembers takes one value from each
 * provider and assigns it to the fragment's fields, so the fragment must be injected before it
 * uses either presenter. The create method is a static shorthand for the constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostMessageFragmentMembersInjector
        implements MembersInjector<PostMessageFragment> {

    private final Provider<AddMessageContract.AddMessagePresenter> presenterProvider;
    private final Provider<SearchFilesContract.FileSearchPresenter> fileSearchPresenterProvider;

    public PostMessageFragmentMembersInjector(
            Provider<AddMessageContract.AddMessagePresenter> presenterProvider, Provider<SearchFilesContract.FileSearchPresenter> fileSearchPresenterProvider) {
        // These null checks run only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert fileSearchPresenterProvider != null;
        this.fileSearchPresenterProvider = fileSearchPresenterProvider;
    }

    public static MembersInjector<PostMessageFragment> create(
            Provider<AddMessageContract.AddMessagePresenter> presenterProvider, Provider<SearchFilesContract.FileSearchPresenter> fileSearchPresenterProvider) {
        return new PostMessageFragmentMembersInjector(presenterProvider, fileSearchPresenterProvider);
    }

    @Override
    public void injectMembers(PostMessageFragment instance) {
        // A null fragment fails immediately with an explicit message rather than at the first
        // field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether repeated injections share a presenter depends on what each provider returns, not
        // on this class.
        instance.sendMessagePresenter = presenterProvider.get();
        instance.searchFilesPresenter = fileSearchPresenterProvider.get();
    }
}
