/*
 * Hosts AddUserFragment under a toolbar. Callers launch it through start, which puts the
 * LoginPermissions into the intent. onCreate then passes the intent extras unchanged as the
 * fragment's arguments, and the fragment reads the permissions under the same key.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.addUser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.parceler.Parcels;

public class AddUserActivity extends BaseActivityFragment {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    private AddUserFragment addUserFragment;


    public static void start(Context context, AppConfig config) {

        // A null config falls back to a freshly built LoginPermissions, so the extra is always
        // present.
        LoginPermissions permissions = config != null ?
                config.getLoginPermissions() : new LoginPermissions();

        Intent intent = new Intent(context, AddUserActivity.class);
        // Parceler wraps the object into a Parcelable. The key must match the one AddUserFragment
        // reads in onViewCreated.
        intent.putExtra("EXTRA_PERMISSION_ADD_USER", Parcels.wrap(permissions));
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_container_activity);
        ButterKnife.bind(this);
        setupToolbar(getResources().getString(R.string.add_user_title), mToolbar, false);

        addUserFragment = AddUserFragment.newInstance(getIntent().getExtras());
        addFragment(addUserFragment, R.id.main_activity_fragment_container);

    }

    @Override
    protected BaseFragment getContentFragment() {
        return addUserFragment;
    }
}
