/*
 * Hosts the entrance-queue fragment. start wraps the entrance list with Parceler under the
 * ENTRANCES key and launches the activity, and onCreate passes all intent extras to the fragment
 * before setting up the toolbar.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances.ManageEntrancesFragment;

import java.util.List;

import org.parceler.Parcels;

/**
 * Hosts the queue of the entrances ({@link ManageEntrancesFragment}); the entrances come in the extra "ENTRANCES".
 */
public class ManageEntrancesActivity extends BaseActivityFragment {

    public static void start(Activity activity, List<Entrance> entrances) {
        Bundle extras = new Bundle();
        // Wrapping makes the list parcelable so it fits in a Bundle; the reader needs
        // Parcels.unwrap with the same key.
        extras.putParcelable("ENTRANCES", Parcels.wrap(entrances));
        start(activity, extras);
    }

    public static void start(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, ManageEntrancesActivity.class);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Added only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            addFragment(ManageEntrancesFragment.newInstance(getIntent().getExtras()), R.id.main_activity_fragment_container);
        }
        setupToolbar(getString(R.string.send_position_fragment_action_bar_title), toolbar, false);
    }
}
