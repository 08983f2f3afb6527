/*
 * Runs the flow for opening a support request. start() puts an optional channel (as JSON text) and
 * an optional feed entry into the intent, and onCreate() reads them back to pick the first
 * fragment. A private stack of BaseFragment mirrors the fragment manager's back stack:
 * pushFragment() adds to both, onBackPressed() pops both, and the back-stack listener reads the
 * stack top to refresh the toolbar. Activity results and permission results go to the fragment on
 * top of that stack.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.attendance.DeliverChannelMapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.serializers.attendance.DeliverChannelSerializer;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.channels.SupportFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

public class CreateSupportActivity extends BaseActivityFragment {
	/**
	 * Does nothing for a null activity. Every launch uses request code 3, so the caller's
	 * onActivityResult sees the result under that code.
	 */
	public static void start(final Activity activity, final DeliverChannel deliverChannel,
                             final FeedEntry feedEntry, final boolean animatedTransition) {
		if(activity == null) {
			return;
		}

		final Intent intent = new Intent(activity, CreateSupportActivity.class);

		if (feedEntry != null)
			intent.putExtra("EXTRA_FEED_ENTRY", Parcels.wrap(feedEntry));

		// The channel is sent as a JSON string. If serializing throws, the error is logged and the
		// extra is left out, so onCreate() falls back to SupportFragment.
		if (deliverChannel != null) {
			try {
				intent.putExtra("EXTRA_DELIVER_CHANNEL", 
						DeliverChannelSerializer.toChannelJson(deliverChannel).toString());
			} catch (Exception e) {
				timber.log.Timber.e(e);
			}
		}

		intent.putExtra("EXTRA_SHOW_ANIMATED_TRANSITION", animatedTransition);

		// Scene transitions exist only from Lollipop, so older devices, and callers that asked for
		// no animation, get a plain launch.
		if (animatedTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			activity.startActivityForResult(intent, 3, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
		} else {
			activity.startActivityForResult(intent, 3);
		}
	}
	
	@Override
	protected BaseFragment getCurrentFragment() {
		return fragmentStack.size() > 0 ? fragmentStack.peek() : null;
	}

	@Override
	public void showFragment(Fragment fragment) {
		// Adds without touching fragmentStack, so getCurrentFragment() still reports the earlier
		// top.
		replaceFragment(fragment, R.id.main_activity_fragment_container, fragment.getClass().getSimpleName());
	}
	
	@Override
	public void pushFragment(BaseFragment fragment, String fragmentTitle) {
		if(fragment != null){
			// The stack is pushed before the transaction commits, so the back-stack listener finds
			// this fragment on top and shows its title.
			fragmentStack.push(fragment);
		
			setTitle(fragmentTitle);
			fragment.setTitle2(fragmentTitle);
			fragment.setAnimated(true);
			
			replaceFragment(fragment, R.id.main_activity_fragment_container, fragment.getClass().getName());
		}
	}

	/**
	 * Adds rather than replaces, so earlier fragments stay underneath. The entry goes on the back
	 * stack, which lets popBackStack() in onBackPressed() undo it.
	 */
	@Override
	protected void replaceFragment(Fragment fragment, int layoutId, String title) {
        // 4097: fragment open transition
        getSupportFragmentManager().beginTransaction()
                .add(layoutId, fragment, title)
                .setTransition(4097)
                .addToBackStack(title)
                .commit();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getCurrentFragment().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[],
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		getCurrentFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onBackPressed() {
		// A SupportFragment without its own navigation handles back itself through onPreSetup().
		// Any other fragment pops one level while two or more are stacked; otherwise default
		// handling runs.
		if (getCurrentFragment() != null && getCurrentFragment() instanceof SupportFragment) {
			if (!getCurrentFragment().hasNavigation()) {
				getCurrentFragment().onPreSetup();
				return;
			}
		} else if (fragmentStack.size() > 1) {
			// Both stacks are popped together so they stay in step.
			fragmentStack.pop();
			getSupportFragmentManager().popBackStack();
			return;
		}
		super.onBackPressed();
	}

	private boolean animatedTransition;
	/**
	 * Its top is the current fragment for titles, results and back handling.
	 */
	private Stack<BaseFragment> fragmentStack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		animatedTransition = getIntent().getBooleanExtra("EXTRA_SHOW_ANIMATED_TRANSITION", false);
		
		if (animatedTransition) {
			setupEnterTransition();
		}
		
		setContentView(R.layout.fragment_container_activity);
		ButterKnife.bind(this);
		fragmentStack = new Stack<>();
		
		FeedEntry feedEntry = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_FEED_ENTRY"));
		
		DeliverChannel deliverChannel = null;
		try  {
			if(AppUtils.isNotEmpty(getIntent().getStringExtra("EXTRA_DELIVER_CHANNEL"))) {
				deliverChannel = DeliverChannelMapper.parseChannel(new
	                JSONObject(getIntent().getStringExtra("EXTRA_DELIVER_CHANNEL")));
			}
		} catch (JSONException e) {
			timber.log.Timber.e(e);
		}

		mUseInverseActionBarColors = false;
		
		if (savedInstanceState != null) {
			pushRestoredFragments(fragmentStack);
		}
		
		// Runs only on a fresh start or a restore that yielded nothing. No channel opens
		// SupportFragment, a channel that needs clients selected opens the client chooser, and any
		// other channel opens the form.
		if (fragmentStack.isEmpty()) {
			if(deliverChannel == null) {
				fragmentStack.push(SupportFragment.newInstance(false));
			} else {
				if(deliverChannel.shouldSelectClients()) {
					fragmentStack.push(ChooseSupportClientFragment.newInstance(deliverChannel, feedEntry));
				} else {
					fragmentStack.push(CreateSupportFragment.newInstance(deliverChannel, feedEntry));
				}
			}
			
			addFragment(fragmentStack.peek(), R.id.main_activity_fragment_container);
		}

		setupToolbar("", mToolbar, animatedTransition);


		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				updateToolbar(false, getCurrentFragment().getTitle());
				invalidateOptionsMenu();
				if (animatedTransition && getSupportActionBar() != null) {
					// With the animated entry, a nested screen shows a back arrow and the root
					// screen a close icon.
					if(fragmentStack.size() > 1) {
						getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
					} else {
						getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
					}
				}
			}
		});
	}

	/**
	 * Filled by ButterKnife.bind(this) in onCreate(), which must run before setupToolbar() uses
	 * it.
	 */
	@BindView(R.id.toolbar)
	public Toolbar mToolbar;
}
