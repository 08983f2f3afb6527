/*
 * Hosts the SMS login fragment. start launches this activity with the app-container flag as an
 * intent extra, and onCreate hands all of the intent's extras to the fragment as its arguments,
 * where the fragment reads that flag back.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.smsLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;

/**
 * Activity container do componente de login por SMS.
 */
public class SMSLoginActivity extends BaseActivityFragment {


    /**
     * Método responsável por instanciar a {@link SMSLoginActivity}
     *
     * @param context
     * @param isAppContainer
     */
    public static void start(Context context, boolean isAppContainer) {
        Intent intent = new Intent(context, SMSLoginActivity.class);
        intent.putExtra(AppConstants.EXTRA_IS_APP_CONTAINER, isAppContainer);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_container_activity);

        // The whole extras bundle becomes the fragment's arguments, so the fragment sees
        // EXTRA_IS_APP_CONTAINER. When the activity was started with no extras, the arguments are
        // null and the fragment keeps its default of false.
        SMSLoginFragment smsLoginFragmentFragment = SMSLoginFragment.newInstance(getIntent().getExtras());
        showFragment(smsLoginFragmentFragment, R.id.main_activity_fragment_container);

    }
}
