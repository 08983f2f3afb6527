/*
 * Declares the injection entry point that fills a ChangeProfilePicFragment with the presenters of
 * the profile-picture screen.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.ChangeProfilePicFragment;

public interface ChangeProfilePicComponent {

    void inject(ChangeProfilePicFragment changeProfilePicFragment);
}
