package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.f.a.c_2;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.DialogHost;

public class BaseDialogFragment extends c_2 {

    protected DialogHost host;

    private Boolean dismissible = true;

    private Boolean applyTheme = true;

    @Override
    public void a(Activity activity) {
        super.a(activity);
        if(activity instanceof DialogHost) {
            this.host = (DialogHost) activity;
        }
    }

    public void setApplyTheme(Boolean bool) {
        this.applyTheme = bool;
    }

    public void dismissIfDismissible() {
        if (isDismissible()) {
            a();
        }
    }

    public Boolean isDismissible() {
        return dismissible;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        if (applyTheme) {
            a(0, R.style.AppBaseThemeDialog);
        }
    }
}
