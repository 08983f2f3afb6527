/*
 * Shows and dismisses dialogs over a host activity and forwards errors and file opening to a
 * BaseView host. Fragment dialogs all share one manager tag, so showing a new one first dismisses
 * the previous one. The single confirm AlertDialog is held in a field and replaced the same way.
 * The show methods return early when the activity is null or finishing, and dismissDialog returns
 * early when it is null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.BaseView;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DialogUtils;

/**
 * Dialogs and file viewers of the request details screen, shown on the host activity.
 */
public final class DialogHelper {

    private final FragmentActivity activity;
    private final BaseView host;
    /**
     * Holds the confirm dialog last shown by showConfirmDialog; it is null when none has been
     * shown or after dismissSelectDialog.
     */
    private AlertDialog selectDialog;

    public DialogHelper(FragmentActivity activity, BaseView host) {
        this.activity = activity;
        this.host = host;
    }

    /**
     * Returns the current user's avatar URL from the session, with null turned into an empty
     * string. showConfirmDialog passes it to DialogUtils as the dialog title.
     */
    public String getPrimaryColor() {
        SessionManager sessionManager = SessionManager.getInstance(activity);
        String title = sessionManager.getUserAvatarUrl(sessionManager.getCurrentUser());
        return title == null ? "" : title;
    }

    /**
     * Returns the current user's settings URL from the session, possibly null. showConfirmDialog
     * passes it as the logo URL, and DialogUtils skips the icon load when it is null or empty.
     */
    public String getAccentColor() {
        SessionManager sessionManager = SessionManager.getInstance(activity);
        return sessionManager.getUserSettingsUrl(sessionManager.getCurrentUser());
    }

    public void showDialog(DialogFragment dialog) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Every fragment dialog uses the same tag, so an open one is dismissed first and at most
        // one stays in the fragment manager under it.
        dismissDialog("DIALOG_MESSAGE");
        dialog.show(activity.getSupportFragmentManager(), "DIALOG_MESSAGE");
    }

    public void dismissDialog(String tag) {
        if (activity == null) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment under the tag that is not a DialogFragment is left alone. Dismissing with
        // state loss avoids an exception when the activity state has already been saved.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    public void showConfirmDialog(int messageRes, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Closes any earlier confirm dialog before the field is overwritten, so an old one cannot
        // stay on screen with nothing referencing it.
        dismissSelectDialog();
        // DialogUtils takes the negative listener before the positive one, so cancelListener runs
        // on the no button and confirmListener on the yes button. The dialog comes back unshown,
        // hence the show call below.
        selectDialog = DialogUtils.showResourceDialog(activity, getPrimaryColor(), getAccentColor(), messageRes,
                R.string.dialog_message_yes, R.string.dialog_message_no, cancelListener, confirmListener);
        selectDialog.show();
    }

    public void dismissSelectDialog() {
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so a later call finds nothing to
        // dismiss.
        selectDialog = null;
    }

    /**
     * Does nothing when no host was given; the file methods below follow the same rule.
     */
    public void showError(Exception exception) {
        if (host != null) {
            host.showError(exception);
        }
    }

    public void openFile(FileDescriptor fileDescriptor) {
        if (host != null) {
            host.showFile(fileDescriptor);
        }
    }

    public void openPdf(FileDescriptor fileDescriptor) {
        openFile(fileDescriptor);
    }

    /**
     * Only the URL is used: it is wrapped in a FileDescriptor and sent to the host like any other
     * file.
     */
    public void showImage(String url, View view) {
        openFile(new FileDescriptor(url));
    }
}
