/*
 * Base dialog fragment that takes its activity as the DialogHost when the activity implements that
 * interface. It applies the dialog theme in onCreate unless a subclass turns the theme off first.
 * It dismisses only while the dismissible flag holds.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.DialogHost;

public class BaseDialogFragment extends DialogFragment {

    protected DialogHost host;

    private Boolean dismissible = true;

    private Boolean applyTheme = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof DialogHost) {
            this.host = (DialogHost) activity;
        }
    }

    /**
     * Must be called before super.onCreate, because onCreate reads the flag only once;
     * DatePickerDialogFragment does this so its own layout is not themed.
     */
    public void setApplyTheme(Boolean bool) {
        this.applyTheme = bool;
    }

    public void dismissIfDismissible() {
        if (isDismissible()) {
            dismiss();
        }
    }

    public Boolean isDismissible() {
        return dismissible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (applyTheme) {
            setStyle(0, R.style.AppBaseThemeDialog);
        }
    }
}
