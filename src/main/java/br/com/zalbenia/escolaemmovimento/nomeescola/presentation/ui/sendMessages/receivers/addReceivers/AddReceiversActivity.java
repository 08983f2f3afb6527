/*
 * Hosts a small flow of fragments for picking the receivers of a message, and keeps its own stack
 * of BaseFragment alongside the FragmentManager back stack. onCreate reads a receivers string and
 * Parceler-wrapped Translations from the launching intent. A non-empty receivers string is parsed
 * and opens EditReceiversFragment; otherwise ChooseReceiverTypeFragment opens. showFragment pushes
 * onto both stacks, onBackPressed pops the local stack before the framework pops its own, and
 * onBackStackChanged reads the new top to set the title and home icon. Companion.start builds the
 * intent with the same two extra keys and launches this activity for a result.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers;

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
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.TeamParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.EditReceiversFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType.ChooseReceiverTypeFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.parceler.Parcels;

import java.util.Stack;

public final class AddReceiversActivity extends BaseActivityFragment
        implements FragmentManager.OnBackStackChangedListener {

    /**
     * Static holder for the launch helpers, so callers write
     * AddReceiversActivity.Companion.start(...) and never build the intent themselves.
     */
    public static final AddReceiversActivity.Companion Companion = new AddReceiversActivity.Companion();

    /**
     * Intent extra keys assigned in the static block; onCreate reads and Companion.start writes
     * through these same fields, so the two sides always agree.
     */
    private static String extraReceiversKey;
    private static String extraTranslationsKey;
    /**
     * Mirrors the fragments added through showFragment, with the top being the visible one; it is
     * created in onCreate, so it is null before that.
     */
    private Stack<BaseFragment> fragmentStack;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public static final String getReceiversExtraKey() {
        return extraReceiversKey;
    }

    public static final String getTranslationsExtraKey() {
        return extraTranslationsKey;
    }

    @Override
    public void showFragment(Fragment fragment) {
        // Null or non-BaseFragment arguments are ignored: nothing is pushed, titled or committed.
        if (fragment != null && fragment instanceof BaseFragment) {
            Stack<BaseFragment> stack = fragmentStack;
            stack.push((BaseFragment) fragment);
            BaseFragment baseFragment = (BaseFragment) fragment;
            // getDefaultId is unboxed here, so it must not return null; only a positive resource
            // id changes the title.
            if (baseFragment.getDefaultId().intValue() > 0) {
                Integer titleRes = baseFragment.getDefaultId();
                this.setTitle(titleRes.intValue());
            }

            // The fragment is added rather than replaced, so earlier fragments stay in the
            // container underneath; the class name serves as both tag and back-stack name.
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction
                    .add(R.id.main_activity_fragment_container, fragment, baseFragment.getClass().getName())
                    .setTransition(4097)
                    .addToBackStack(baseFragment.getClass().getName())
                    .commit();
        }
    }

    @Override
    protected BaseFragment getCurrentFragment() {
        // Peeks without removing; returns null when the stack is empty.
        Stack<BaseFragment> stack = fragmentStack;

        BaseFragment current;
        if (stack.size() > 0) {
            stack = fragmentStack;
            current = stack.peek();
        } else {
            current = null;
        }

        return current;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on at least one fragment being on the stack, since the result is passed straight
        // to the top one.
        BaseFragment fragment = getCurrentFragment();
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Popping locally before super means onBackStackChanged, fired by the framework pop,
        // already finds the new top fragment.
        if (fragmentStack != null) {
            fragmentStack.pop();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindowAnimations();
        setContentView(R.layout.fragment_container_activity);
        ButterKnife.bind(this);
        // Must exist before showFragment or pushRestoredFragments run below.
        this.fragmentStack = new Stack<>();
        super.mUseInverseActionBarColors = false;
        Translations translations = null;
        Toolbar toolbar = mToolbar;
        // Starts with an empty title; the first fragment's default title replaces it in
        // showFragment.
        this.setupToolbar("", toolbar, true);
        // Registered before the first commit so the initial push also updates the title and home
        // icon.
        this.getSupportFragmentManager().addOnBackStackChangedListener(this);

        BaseFragment fragment;
        if (this.getIntent() != null) {
            String receivers = this.getIntent().getStringExtra(extraReceiversKey);
            // Unwrapped with Parceler to match Parcels.wrap in Companion.start.
            translations = Parcels.unwrap(this.getIntent().getParcelableExtra(extraTranslationsKey));
            // Example: a non-empty receivers string goes through TeamParser and straight to
            // editing; a null or empty one starts by choosing the receiver type.
            if (!AppUtils.isNullOrEmpty(receivers)) {
                fragment = EditReceiversFragment.companion.newInstance(TeamParser.parseReceivers(receivers), translations);
            } else {
                fragment = ChooseReceiverTypeFragment.companion.newInstance(translations);
            }
        } else {
            fragment = ChooseReceiverTypeFragment.companion.newInstance(translations);
        }

        // On recreation the stack is handed to pushRestoredFragments; if that leaves it non-empty,
        // the freshly built fragment above is not shown.
        if (savedInstanceState != null) {
            pushRestoredFragments(fragmentStack);
        }

        if (fragmentStack.isEmpty())
            this.showFragment(fragment);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BaseFragment fragment = this.getCurrentFragment();
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackStackChanged() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // No entries remain, for example after the last one is popped, so there is no top fragment
        // to describe.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return;
        }

        BaseFragment fragment = getCurrentFragment();
        if (fragment != null) {
            this.setTitle(fragment.getTitle());
        }

        // With two fragments on the stack the arrow is shown; with one, the close icon.
        if (this.getSupportActionBar() != null) {
            Stack<BaseFragment> stack = fragmentStack;

            // back arrow while a previous fragment exists, close icon on the first one
            ActionBar actionBar;
            if (stack.size() > 1) {
                actionBar = this.getSupportActionBar();
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            } else {
                actionBar = this.getSupportActionBar();
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            }
        }

        // Rebuilds the options menu so it matches the fragment now on top.
        this.invalidateOptionsMenu();
    }

    static {
        extraReceiversKey = "EXTRA_RECEIVERS";
        extraTranslationsKey = "EXTRA_TRANSLATIONS";
        extraReceiversKey = "EXTRA_RECEIVERS";
        extraTranslationsKey = "EXTRA_TRANSLATIONS";
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getReceiversExtraKey() {
            return AddReceiversActivity.getReceiversExtraKey();
        }

        /**
         * Does nothing when activity is null; uses request code 1 and, from API 21, a scene
         * transition bundle, which that API level requires.
         */
        public final void start(Activity activity, String receivers, Translations translations) {
            if (activity != null) {
                Intent intent = new Intent(activity, AddReceiversActivity.class);
                Companion companion = this;
                intent.putExtra(companion.getReceiversExtraKey(), receivers);
                intent.putExtra(companion.getTranslationsExtraKey(), Parcels.wrap(translations));
                if (Build.VERSION.SDK_INT >= 21) {
                    activity.startActivityForResult(intent, 1, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                } else {
                    activity.startActivityForResult(intent, 1);
                }
            }
        }

        public final String getTranslationsExtraKey() {
            return AddReceiversActivity.getTranslationsExtraKey();
        }
    }
}
