package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments;

import android.app.Dialog;
import android.os.Build;
import android.view.WindowManager;

public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void setStatusBarColor(Dialog dialog, int color) {
        if (dialog != null && dialog.getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(color);
        }
    }
}
