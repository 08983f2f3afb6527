/*
 * Hosts the details fragment for one support request and adds an archive or unarchive action to
 * the toolbar menu. The request travels to the activity as JSON in an intent extra and is parsed
 * back on every creation, including after recreation, so the toolbar title can show its id. Clicks
 * on those two actions are passed to the fragment, which decides what they do.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.attendance.SupportRequestMapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.serializers.attendance.AttendanceSerializer;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;

public class RequisitionDetailsActivity extends BaseActivityFragment {

    /**
     * Either the fragment added on first creation or the one the fragment manager restored; it
     * backs getCurrentFragment and the menu.
     */
    private RequisitionDetailsFragment fragment;

    /**
     * Does nothing when the activity or the request is null. options is passed on as the activity
     * start options bundle.
     */
    public static void start(Activity activity, Request request, Bundle options) {
        if (activity == null || request == null) {
            return;
        }

        Intent intent = new Intent(activity, RequisitionDetailsActivity.class);
        intent.putExtra("EXTRA_REQUISITION", AttendanceSerializer.toJson(request));
        activity.startActivity(intent, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_activity);

        // Parsed on every creation, because the toolbar title below needs the request id even when
        // the fragment itself is restored.
        Request request = SupportRequestMapper.parseSupportRequest(getIntent().getStringExtra("EXTRA_REQUISITION"));

        // On recreation the fragment manager has already restored the fragment, so adding another
        // would stack a second copy; the existing one is looked up by container id instead.
        if (savedInstanceState == null) {
            fragment = RequisitionDetailsFragment.newInstance(request);
            addFragment(fragment, R.id.main_activity_fragment_container);
        } else {
            fragment = (RequisitionDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.main_activity_fragment_container);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(getString(R.string.req_id_title, request.getId()), toolbar, false);
    }

    @Override
    protected BaseFragment getCurrentFragment() {
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (fragment != null) {
            // An archived request offers only unarchive, and a closed, unarchived one offers only
            // archive. Any other request gets no extra action.
            if (fragment.isArchived()) {
                menu.add(Menu.NONE, R.id.action_req_unarchive, Menu.NONE, R.string.req_action_unarchive)
                        .setIcon(R.drawable.ic_unarchive_white_24dp)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            } else if (fragment.isClosed()) {
                menu.add(Menu.NONE, R.id.action_req_archive, Menu.NONE, R.string.req_action_archive)
                        .setIcon(R.drawable.ic_archive_white_24dp)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the two actions added above are consumed here; every other item, such as home, goes
        // to the base class.
        if (fragment != null && (item.getItemId() == R.id.action_req_archive || item.getItemId() == R.id.action_req_unarchive)) {
            fragment.handleMenuItem(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
