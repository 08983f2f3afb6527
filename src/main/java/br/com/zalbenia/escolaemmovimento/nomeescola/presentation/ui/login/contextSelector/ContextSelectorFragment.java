/*
 * Lets the user pick a context profile from a searchable list and returns the chosen profile's URL
 * to the calling activity. onCreateView loads the profiles from ContextProfileService and builds
 * the adapter. Search text arriving through onMessage goes to the adapter's filter, and a tap puts
 * the URL in the activity result and finishes the activity.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.contextSelector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.contextProfile.ContextProfile;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

public class ContextSelectorFragment extends BaseFragment implements ViewIndexListener {

    public ContextProfileService profileService;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    private Unbinder unbinder;
    private ContextSelectorAdapter adapter;

    /**
     * The caller's intent extras become the fragment arguments.
     */
    public static ContextSelectorFragment newInstance(Bundle intentExtras) {
        ContextSelectorFragment f = new ContextSelectorFragment();
        f.setArguments(intentExtras);
        return f;
    }

    private void setupRecyclerView(List<ContextProfile> profiles) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new ContextSelectorAdapter(profiles, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.profile_selector_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        getToolbarHelper().inject(this);

        // The list comes straight back from the service call, so profileService must be injected
        // before the view is created.
        List<ContextProfile> profiles = profileService.fetchContextProfiles();
        setupRecyclerView(profiles);
        return v;
    }

    @Override
    public void onViewIndexSelected(View view, int index) {
        Intent resultData = new Intent();
        // index is a position in the filtered list, and getItem reads that same list, so the
        // returned URL matches the tapped row.
        resultData.putExtra("REQUEST_BASE_URL", adapter.getItem(index).getUrl());

        // A detached fragment has no activity, and in that case a tap produces no result.
        if(getActivity() != null){
            getActivity().setResult(Activity.RESULT_OK, resultData);
            getActivity().finish();
        }
    }

    @Override
    public boolean isDialogOpen() {
        return true;
    }

    @Override
    public void onMessage(String str) {
        // Empty search text also asks the host listener to clear its search, and filtering with an
        // empty string then matches every profile.
        if(TextUtils.isEmpty(str)){
            listener.clearSearch();
        }
        adapter.getFilter().filter(str, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound RecyclerView reference, which relies on onCreateView having stored
        // the unbinder.
        unbinder.unbind();
    }
}
