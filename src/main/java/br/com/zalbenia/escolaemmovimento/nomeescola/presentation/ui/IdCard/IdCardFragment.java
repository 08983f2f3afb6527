/*
 * Shows the ID cards as a swipeable pager. newInstance stores the activity's extras as arguments.
 * onCreateView binds the ViewPager and unwraps the clients, card info, translations and start
 * position from those arguments. It then builds an IdCardViewPagerAdapter with this fragment as
 * its close listener and fixes the activity orientation to match the card layout. onDestroyView
 * releases the bindings that onCreateView made.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.IdCard;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.IdCardInfo;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.PageTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import org.parceler.Parcels;

public class IdCardFragment extends BaseFragment implements IdCardViewPagerAdapter.OnCloseListener {
    private IdCardViewPagerAdapter adapter;
    private int selectedPosition;

    @BindView(R.id.id_card_view_pager)
    public ViewPager mViewPager;

    private Unbinder unbinder;

    public static IdCardFragment newInstance(Bundle extras) {
        IdCardFragment idCardFragment = new IdCardFragment();
        idCardFragment.setArguments(extras);

        return idCardFragment;
    }

    /**
     * `selectedPosition` must already hold the wanted page, and setCurrentItem is called only
     * after setAdapter. A ViewPager with no adapter has no pages to select.
     */
    private void setupViewPager(List<Client> mClients, IdCardInfo cardInfo, Translations translations) {
        adapter = new IdCardViewPagerAdapter(mClients, cardInfo, translations, this);
        mViewPager.setPageTransformer(true, new PageTransformer());
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(selectedPosition);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);

        View parentView = layoutInflater.inflate(R.layout.id_card_fragment, viewGroup, false);
        unbinder = ButterKnife.bind(this, parentView);

        if (getArguments() != null) {
            // Parcels.unwrap returns a generic type, hence the unchecked cast to List<Client>.
            List<Client> mClients = (List<Client>) Parcels.unwrap(getArguments().getParcelable("CLIENTS_EXTRA"));
            IdCardInfo cardInfo = Parcels.unwrap(getArguments().getParcelable("CARD_INFO_EXTRA"));
            Translations translations = Parcels.unwrap(getArguments().getParcelable("TRANSLATIONS_INFO_EXTRA"));
            // If the position extra is missing, the default 0 opens the first page.
            selectedPosition = getArguments().getInt("CLIENT_SELECTED_POSITION_EXTRA", 0);
            setupViewPager(mClients, cardInfo, translations);

            // Horizontal cards force landscape and all others force portrait. Without card info,
            // the orientation is left as it was.
            if (cardInfo != null && getActivity() != null) {
                getActivity().setRequestedOrientation(cardInfo.showHorizontalCard() ?
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        return parentView;
    }

    @Override
    public void onClose() {
        // Delegates to the activity's back handling, which in IdCardActivity finishes it. The null
        // check covers a fragment no longer attached to an activity.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // `unbinder` stays null if onCreateView never ran. Unbinding clears mViewPager, so that
        // field must not be used after this point.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
