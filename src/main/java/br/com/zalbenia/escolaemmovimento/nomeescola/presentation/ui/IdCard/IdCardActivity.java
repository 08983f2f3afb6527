/*
 * Opens the ID card screen. `start` packs the client list, card info, translations and selected
 * position into an Intent. `onCreate` passes the whole extras Bundle unchanged to IdCardFragment,
 * which reads the same four keys. So the key strings here must stay equal to those read in
 * IdCardFragment.onCreateView.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.IdCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.IdCardInfo;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;

import java.util.List;

import org.parceler.Parcels;

public class IdCardActivity extends BaseActivityFragment {
    private IdCardFragment fragment;

    /**
     * The list, card info and translations are wrapped with Parcels.wrap so they can travel as
     * Parcelable extras, while the position is sent as a plain int.
     */
    public static void start(Context context,
                             List<Client> mClients,
                             IdCardInfo cardInfo,
                             Translations translations,
                             int selectedClientPosition) {
        Intent intent = new Intent(context, IdCardActivity.class);
        intent.putExtra("CLIENTS_EXTRA", Parcels.wrap(mClients));
        intent.putExtra("CARD_INFO_EXTRA", Parcels.wrap(cardInfo));
        intent.putExtra("TRANSLATIONS_INFO_EXTRA", Parcels.wrap(translations));
        intent.putExtra("CLIENT_SELECTED_POSITION_EXTRA", selectedClientPosition);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly; the close button on each card also ends up here through
        // IdCardFragment.onClose.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.id_card_activity);
        fragment = IdCardFragment.newInstance(getIntent().getExtras());
        showFragment(fragment, R.id.main_activity_fragment_container, IdCardFragment.class.getSimpleName());
    }
}
