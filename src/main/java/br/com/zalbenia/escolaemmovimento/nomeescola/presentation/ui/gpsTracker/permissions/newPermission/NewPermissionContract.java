/*
 * Pairs the permission-type screen's presenter, an MvpPresenter over View, with a view interface
 * that declares no methods.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

public interface NewPermissionContract {
    interface Presenter extends MvpPresenter<View> {
    }
    
    interface View {
    }
}
