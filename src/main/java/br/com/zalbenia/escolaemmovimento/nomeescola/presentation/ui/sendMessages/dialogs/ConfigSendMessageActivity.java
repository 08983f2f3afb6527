/*
 * Hosts one of two message-settings screens, picked by the "EXTRAS_REQUEST_CODE" extra:
 * type-answer (10, also the default) or schedule (20). A private Stack of BaseFragments mirrors
 * the fragment manager's back stack: addFragment pushes and commits with addToBackStack, and
 * onBackPressed pops before the manager does. The top of that stack counts as the current
 * fragment; it receives forwarded activity and permission results, and onBackStackChanged uses it
 * for the title and for choosing between a back arrow and a close icon. Companion.start launches
 * the screen with the request wrapped by Parceler under "REQUEST_NEWS".
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage.ScheduleMessageFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.ConfigTypeAnswerFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.parceler.Parcels;

import java.util.Stack;

public final class ConfigSendMessageActivity extends BaseActivityFragment implements FragmentManager.OnBackStackChangedListener {
    /**
     * Top element is the visible fragment; it stays correct only if every push here matches a
     * manager transaction and every back press pops both.
     */
    private Stack<BaseFragment> fragmentStack;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    /**
     * The same code picks the fragment in onCreate and is passed to startActivityForResult, so the
     * caller sees it again with the result.
     */
    private static int typeAnswerRequestCode = 10;
    private static int scheduleRequestCode = 20;

    /**
     * A single static instance gives callers the request codes and start without needing an
     * activity instance.
     */
    public static final Companion Companion = new Companion();

    @Override
    protected BaseFragment getCurrentFragment() {
        BaseFragment baseFragment = null;

        // An empty stack yields null.
        if (fragmentStack.size() > 0)
            baseFragment = fragmentStack.peek();

        return baseFragment;
    }

    @Override
    public void addFragment(Fragment fragment) {
        // Fragments that are not BaseFragment are ignored, so they never enter the manager without
        // a matching stack entry.
        if (fragment != null && (fragment instanceof BaseFragment)) {
            fragmentStack.push((BaseFragment) fragment);
            BaseFragment baseFragment = (BaseFragment) fragment;
            // A title is set only for a positive id; otherwise the current title is kept.
            if (baseFragment.getDefaultId().intValue() > 0) {
                Integer title = baseFragment.getDefaultId();
                setTitle(title.intValue());
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // 4097 is the "fragment open" transition
            fragmentTransaction.add(R.id.main_activity_fragment_container, fragment, baseFragment.getClass().getName()).setTransition(4097).addToBackStack(baseFragment.getClass().getName()).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the fragment on top, which is the one on screen when the launched screen
        // returns.
        BaseFragment fragment = getCurrentFragment();
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (fragmentStack!=null) {
            // The mirror is popped first, so when the manager's pop fires onBackStackChanged, the
            // stack's size and top already describe the screen being revealed.
            fragmentStack.pop();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow();
        setContentView(R.layout.fragment_container_activity);
        ButterKnife.bind(this);
        // Created before any addFragment or restore touches it.
        fragmentStack = new Stack();
        mUseInverseActionBarColors = false;

        setupToolbar("", mToolbar, true);

        // Registered so that every push or pop refreshes the title, the up icon and the menu.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // A missing extra falls back to the type-answer screen; any code other than 10 or 20
        // leaves fragment null, and nothing is added.
        int requestCode = getIntent().getIntExtra("EXTRAS_REQUEST_CODE", typeAnswerRequestCode);

        BaseFragment fragment = null;
        if (requestCode == typeAnswerRequestCode) {
            ConfigTypeAnswerFragment.Factory factory = ConfigTypeAnswerFragment.FACTORY;
            Intent it = getIntent();
            // The factory gets the whole extras bundle, including the "REQUEST_NEWS" parcel put
            // there by Companion.start.
            fragment = factory.newInstance(it.getExtras());
        } else if (requestCode == scheduleRequestCode) {
            ScheduleMessageFragment.ScheduleMessageFragmentFactory factory = ScheduleMessageFragment.FACTORY;
            Intent it = getIntent();

            fragment = factory.newInstance(it.getExtras());
        }

        if (savedInstanceState != null) {
            // On recreation the stack is handed to pushRestoredFragments before the check below.
            pushRestoredFragments(fragmentStack);
        }

        // A fresh fragment is added only when the stack is still empty, so a restored screen is
        // not covered by a duplicate.
        if (fragment != null && fragmentStack.isEmpty())
            addFragment((Fragment) fragment);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BaseFragment fragment = getCurrentFragment();
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackStackChanged() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With no back-stack entries there is no fragment to describe, so title and icons are left
        // alone.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            // nothing to update once the back stack is empty
        } else {
            BaseFragment fragment = getCurrentFragment();
            if (fragment != null) {
                setTitle(fragment.getTitle());
            }

            if (getSupportActionBar() != null) {
                ActionBar actionBar;
                // Deeper than the first screen shows a back arrow; the root screen shows a close
                // icon. For example, type-answer plus one pushed fragment has size 2, which gives
                // the arrow.
                if (fragmentStack.size() > 1) {
                    actionBar = getSupportActionBar();
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
                } else {
                    actionBar = getSupportActionBar();
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
                }
            }

            // Rebuilds the options menu for the fragment now on top.
            invalidateOptionsMenu();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getScheduleRequestCode() {
            return scheduleRequestCode;
        }

        public final int getTypeAnswerRequestCode() {
            return typeAnswerRequestCode;
        }

        public final int getAnswerOptionsRequestCode() {
            // Answer options share the type-answer code, so they open the same fragment.
            return getTypeAnswerRequestCode();
        }

        public final void start(Activity activity, NewsToPostRequest request, int requestCode) {
            // A null activity makes the call a no-op.
            if (activity == null){
                return;
            }

            Intent intent = new Intent(activity, ConfigSendMessageActivity.class);
            intent.putExtra("REQUEST_NEWS", Parcels.wrap(request));
            intent.putExtra("EXTRAS_REQUEST_CODE", requestCode);

            // API 21 and above launch with a scene transition; older versions start plainly.
            if (Build.VERSION.SDK_INT >= 21) {
                activity.startActivityForResult(intent, requestCode, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
