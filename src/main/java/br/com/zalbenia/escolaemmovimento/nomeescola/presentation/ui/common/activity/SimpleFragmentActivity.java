package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.FragmentFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.video.VideoPlayerFragment;

import butterknife.ButterKnife;

public class SimpleFragmentActivity extends BaseActivityFragment implements VideoPlayerFragment.PlayerListener {

    private BaseFragment fragment;

    public static void start(Activity activity, Bundle data, String fragmentName, boolean withTransition) {
        Intent intent = new Intent(activity, SimpleFragmentActivity.class);
        if (data != null) {
            intent.putExtras(data);
        }
        intent.putExtra("EXTRA_FRAGMENT_NAME", fragmentName);
        SimpleMenuFragmentActivity.startWithTransition(activity, intent, withTransition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean withTransition = getIntent().getBooleanExtra("EXTRA_SHOW_ANIMATED_TRANSITION", false);
        if (withTransition) {
            setupWindowAnimations();
        }

        setContentView(R.layout.fragment_container_activity);
        ButterKnife.bind(this);
        findViewById(R.id.main_fab).setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        fragment = FragmentFactory.getFragmentByName(extras, extras.getString("EXTRA_FRAGMENT_NAME", ""));
        setupToolbar(fragment != null && fragment.getTitle() != null ? fragment.getTitle() : "",
                (Toolbar) findViewById(R.id.toolbar), withTransition);

        if (fragment != null) {
            addFragment(fragment, R.id.main_activity_fragment_container);
        }
    }

    @Override
    public void onControlsShown() {
        setVisible2(true);
    }

    @Override
    public void onControlsHidden() {
        setVisible2(false);
    }

    @Override
    protected BaseFragment getContentFragment() {
        return fragment;
    }
}
