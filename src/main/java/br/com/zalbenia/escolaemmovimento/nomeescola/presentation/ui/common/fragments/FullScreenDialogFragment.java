/*
 * Abstract dialog fragment that fills the screen: onCreate applies the full-screen dialog theme,
 * and onStart stretches the window to match its parent and, on Lollipop and later, paints the
 * status bar in the theme color and pins the window to the top. Subclasses supply the toolbar and
 * title and call setupToolbar once the toolbar exists. The toolbar's close icon dismisses the
 * dialog.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base.BaseDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

public abstract class FullScreenDialogFragment extends BaseDialogFragment {

    public abstract Toolbar getToolbar();

    public abstract String getScreenTitle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is the normal dialog style. The style has to be set before the dialog is
        // created, which is why it is done in onCreate.
        setStyle(0, R.style.FullScreenBaseThemeDialog);
    }

    /**
     * Call this only after getToolbar() returns a non-null view; it sets the close icon, the title
     * and the theme-colored background, then passes the dialog and the same color to
     * StatusBarUtils.
     */
    protected void setupToolbar() {
        getToolbar().setNavigationIcon(R.drawable.ic_close_white_24dp);
        getToolbar().setNavigationOnClickListener(this::onNavigationClick);
        getToolbar().setTitle(getScreenTitle());
        getToolbar().setBackground(new ColorDrawable(AppUtils.getThemeColor(getContext())));
        StatusBarUtils.setStatusBarColor(getDialog(), AppUtils.getThemeColor(getContext()));
    }

    private void onNavigationClick(View view) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window can be null, so sizing and coloring are skipped then.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to have any
            // effect.
            if(getDialog().getWindow() != null) {
                getDialog().getWindow().setLayout(width, height);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getDialog().getWindow().setStatusBarColor(AppUtils.getThemeColor(getContext()));

                    getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    getDialog().getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                }
            }
        }
    }

}
