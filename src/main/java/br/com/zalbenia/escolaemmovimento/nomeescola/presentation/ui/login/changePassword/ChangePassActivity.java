/*
 * Opens the change-password flow either as an external URL or as an in-app screen, and hosts the
 * in-app form. start picks the route from the app configuration. onCreate builds a container
 * layout, binds the toolbar and places ChangePassFragment in it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ChangePassActivity extends BaseActivityFragment {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    /**
     * A null config leaves url null, so it reaches the same emptiness check as a configured but
     * empty URL.
     */
    public static void start(Context packageContext, AppConfig config) {
        String url = null;
        if (config != null) {
            url = config.getPasswordRecoveryUrl();
        }

        // A configured URL is opened externally; otherwise the in-app screen is shown
        if (AppUtils.isNullOrEmpty(url)) {
            packageContext.startActivity(new Intent(packageContext, ChangePassActivity.class));
        } else {
            AppUtils.openUrlDefault(packageContext, url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_activity);
        // Binding must follow setContentView so the toolbar exists, and must precede setupToolbar,
        // which reads mToolbar.
        ButterKnife.bind(this);

        showFragment(ChangePassFragment.newInstance(), R.id.main_activity_fragment_container);
        setupToolbar(getResources().getString(R.string.change_password_activity_title), mToolbar, false);
    }
}
