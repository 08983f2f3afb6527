/*
 * Supplies the menu badge updater by calling PresenterModule.provideBadgeUpdater on every get, so
 * each call returns a new updater; a null result would raise a NullPointerException with the given
 * message. DaggerPresenterComponent obtains this factory through create and passes it to
 * LoginPresenterFactory.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;

public final class InteractorFactory implements dagger.internal.Factory<MenuItemRepository.MenuItemBadgeUpdater> {
  private final PresenterModule module;

  public InteractorFactory(PresenterModule module) {
    assert module != null;
    this.module = module;
  }

  public MenuItemRepository.MenuItemBadgeUpdater get() {
    return dagger.internal.Preconditions.checkNotNull(
            module.provideBadgeUpdater(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<MenuItemRepository.MenuItemBadgeUpdater> create(PresenterModule module) {
    return new InteractorFactory(module);
  }
}
