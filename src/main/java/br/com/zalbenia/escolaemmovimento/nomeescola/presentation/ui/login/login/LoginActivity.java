/*
 * Hosts the login screen. start() builds the launching intent with the internal-login flag and,
 * when present, Parcels-wrapped permissions. onCreate passes those extras to a LoginFragment. The
 * activity then relays activity results to that fragment and shows messages in a Snackbar.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import org.parceler.Parcels;

public class LoginActivity extends BaseActivityFragment {

    /**
     * Extra keys written by start(); the fragment reads the permissions back from its arguments
     * under permissionAddUserExtra.
     */
    public static String internalLoginExtra = "EXTRA_INTERNAL_LOGIN";
    public static String permissionAddUserExtra = "EXTRA_PERMISSION_ADD_USER";
    @BindView(R.id.details_coordinator_layout)
    public CoordinatorLayout mCoordinatorLayout;
    private LoginFragment loginFragment;
    /**
     * A null addUserUrl leaves the permissions extra out. When finishCurrentTask is true, every
     * activity in the current task affinity is finished (API 16 and up only) and
     * FLAG_ACTIVITY_NEW_TASK starts login in a fresh task.
     */
    public static void start(
            Activity activity, LoginPermissions addUserUrl, boolean isInternalLogin, boolean finishCurrentTask) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(internalLoginExtra, isInternalLogin);
        if (addUserUrl != null) {
            intent.putExtra(permissionAddUserExtra, Parcels.wrap(addUserUrl));
        }
        if (finishCurrentTask) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.finishAffinity();
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of startActivityForResult calls made on this activity arrive here, not at the
        // fragment, so they are forwarded. This includes the first-login password change that the
        // fragment launches with code 900.
        loginFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_container_activity);
        // Binding must follow setContentView, because the coordinator that showMessage uses lives
        // in that layout.
        ButterKnife.bind(this);
        // The launching intent's extras become the fragment's arguments.
        loginFragment = LoginFragment.newInstance(getIntent().getExtras());
        addFragment(loginFragment,R.id.main_activity_fragment_container);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed, so it does nothing on this screen.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
