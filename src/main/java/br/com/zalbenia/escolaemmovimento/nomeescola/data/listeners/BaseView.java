/*
 * Defines the contract a screen offers to the code that drives it, and carries no behaviour of its
 * own. It covers showing messages, errors and statuses; opening and dismissing fragments and
 * dialogs; downloading and opening files; moving to other screens or services; and exposing state
 * such as the current user, list position, busy flag and theme colours. Callers hold a BaseView
 * and call these methods, and each implementation decides how they map onto its widgets. No call
 * order is fixed here.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.badge.MenuController;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public interface BaseView {

    void clearContent();

    String getHint();

    Boolean isChecked();

    void refreshContent();

    void setTitleRes(int title);

    void setVisible2(boolean visible);

    String getText();

    void updateView();

    void openScreen(Class<?> screen);

    /**
     * showAction and showActions take the message as an int, while showMessageWithActions takes
     * the text itself with the same pair of listeners.
     */
    void showAction(int message, View.OnClickListener action);

    void showActions(int message, View.OnClickListener confirmAction, View.OnClickListener cancelAction);

    void showError(Exception e);

    void showLongValue(Long value);

    void showMessage(String message);

    void showMessageOn(String message, View view);

    Boolean handleBooleanResult(Boolean result);

    void showMessageWithActions(String message, View.OnClickListener confirmAction, View.OnClickListener cancelAction);

    void setLoading(boolean loading);

    void removeFile(FileDescriptor descriptor);

    void showFragment(DialogFragment fragment);

    void showFragmentWithTag(DialogFragment fragment, String tag);

    /**
     * The two showFragmentDialog overloads differ only in the fragment type, so Java picks one at
     * compile time from the argument's declared type, not its runtime class.
     */
    void showFragmentDialog(BaseFragment fragment, String tag);

    void showFragmentDialog(DialogFragment fragment, String tag);

    void showDialog(Fragment dialog);

    FloatingActionButton getDialogButton(Fragment dialog);

    void showFile(FileDescriptor file);

    void showFileWithName(FileDescriptor file, String fileName);

    void requestPermissionsResult(String[] permissions, int requestCode, View view);

    void hideKeyboard();

    void setFlags(boolean dispatchScreen, boolean allowDispatch);

    MenuController getUnreadCountManager();

    void showTitle(String title);

    /**
     * showStatus takes both an int and a String for its text, while showStatusMessage takes only
     * the String.
     */
    void showStatus(boolean success, int resId, String text);

    void showStatusMessage(boolean success, String text);

    void finishView();

    User getCurrentUser();

    int getItemCount();

    boolean isActive();

    int getCurrentPosition();

    void clearSearch();

    void dismissDialog(String tag);

    void downloadFile(FileDescriptor file);

    void openFile(FileDescriptor file, String cookie);

    void openPdf(FileDescriptor file);

    void openImage(String url, String title);

    void openFragment(BaseFragment fragment, String title);

    FloatingActionButton getFloatingActionButton(Fragment fragment);

    String getDialogTitle();

    String getThemeColor();

    int getGradientStartColor();

    int getGradientEndColor();

    int getMenuIconColor();

    boolean shouldTintMenuIcons();

    void handleError(Exception e);

    boolean isBusy();

    void logout();

    void onFinished();

    void onMessagePosted();

    void setBackEnabled(boolean enabled);

    void setStatusBarColor(int color);

    void showDialogFragment(DialogFragment dialog);

    void startIntentService(Class<?> service);
}
