/*
 * Spinner progress dialog whose message and cancel setting travel in the fragment arguments.
 * newInstance stores them, onCreate reads them back with empty text and false as defaults, and
 * onCreateDialog builds a full-screen, untitled ProgressDialog from them. When cancel is allowed,
 * a back press or outside touch is passed on to the listener set through setCancelListener.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import br.com.eem.colegiovip.R;

public class ProgressDialogFragment extends BaseDialogFragment {

    private String message;
    private Boolean cancelable;
    private DialogInterface.OnCancelListener cancelListener;

    public static ProgressDialogFragment newInstance(String body, Boolean cancelable) {
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("allow_cancel", cancelable);
        bundle.putString("body", body);
        progressDialogFragment.setArguments(bundle);
        return progressDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.CustomThemeDialog);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before content is added to the window, so this is done
        // here, before the dialog is ever shown.
        progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        // The fragment's own cancelable flag is set as well, because DialogFragment applies it to
        // the dialog and would otherwise override the dialog's setting.
        setCancelable(cancelable);
        return progressDialog;
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.message = "";
        this.cancelable = false;
        // Without arguments, as after a plain constructor call, the dialog shows an empty message
        // and cannot be canceled.
        if (getArguments() != null) {
            message = getArguments().getString("body", "");
            cancelable = getArguments().getBoolean("allow_cancel", false);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (this.cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }
}
