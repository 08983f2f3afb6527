/*
 * Hosts the first-login password change screen: on creation it inflates a container layout and
 * places one ChangePasswordOnFirstLoginFragment in it, handing the launching intent's extras
 * straight to the fragment, which reads the user and passwords from them.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.changePasswordOnFirstLogin;

import android.os.Bundle;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;

import butterknife.ButterKnife;

public class ChangePasswordOnFirstLoginActivity extends BaseActivityFragment {

    ChangePasswordOnFirstLoginFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password_container_activity);

        ButterKnife.bind(this);

        fragment = ChangePasswordOnFirstLoginFragment.newInstance(getIntent().getExtras());

        addFragment(fragment, R.id.main_activity_fragment_container);
    }

}
