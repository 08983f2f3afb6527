/*
 * Shows a vertical list of links with dividers and opens the tapped one. newInstance packs the
 * list and the browser flag into the fragment's arguments. onCreateView reads them back, inflates
 * the layout and calls setupRecyclerView, which builds the adapter from the arguments with this
 * fragment as click listener. A click looks up the link by position and hands its URL and the flag
 * to ActivityLauncher.openLink.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.LinkDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.decoration.ItemDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Lists of links
 */
public class ExternalLinksFragment extends BaseFragment implements ExternalLinksAdapter.OnLinkClickListener {

    private RecyclerView recyclerView;
    private List<LinkDescriptor> links;
    private ExternalLinksAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Boolean openInBrowser;

    public static ExternalLinksFragment newInstance(List<LinkDescriptor> links, Boolean openInBrowser) {
        ExternalLinksFragment fragment = new ExternalLinksFragment();
        // If either value is null no arguments are set at all, and onCreateView then falls back to
        // an empty list and a false flag.
        if (links != null && openInBrowser != null) {
            Bundle args = new Bundle();
            args.putParcelable("LINKS", Parcels.wrap(links));
            args.putBoolean("SHOULD_USE_BROWSER", openInBrowser);
            fragment.setArguments(args);
        }
        return fragment;
    }

    private void setupRecyclerView() {
        // Returns early when isUnavailable reports true, leaving the RecyclerView with no layout
        // manager or adapter.
        if (isUnavailable()) return;

        recyclerView.setHasFixedSize(true);

        //Configure RecyclerView's layout to Linear
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        //Configure ItemDecoration to add a divider in Items
        RecyclerView.ItemDecoration itemDecoration = new ItemDividerDecoration(getActivity(), null);
        recyclerView.addItemDecoration(itemDecoration);

        // Reads the flag and list from the arguments again; the adapter gets this freshly
        // unwrapped list, not the field set in onCreateView.
        openInBrowser = getArguments().getBoolean("SHOULD_USE_BROWSER");
        List<LinkDescriptor> links = Parcels.unwrap(getArguments().getParcelable("LINKS"));
        adapter = new ExternalLinksAdapter(getActivity(), links, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // container is used directly here, so this fragment expects to be added into a parent
        // view.
        container.setFocusable(true);
        View v = inflater.inflate(R.layout.external_links_list_fragment, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.external_links_recycler_view);
        if (getArguments() != null) {
            openInBrowser = getArguments().getBoolean("SHOULD_USE_BROWSER", false);
            links = Parcels.unwrap(getArguments().getParcelable("LINKS"));
        } else {
            openInBrowser = false;
            links = new ArrayList<LinkDescriptor>();
        }
        // Runs only after recyclerView has been assigned above, since setup configures that view.
        setupRecyclerView();
        return v;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Reads from the adapter's list, so position must be one the adapter still holds.
        LinkDescriptor linkDescriptor = adapter.getLink(position);
        // openInBrowser here is the value last set by setupRecyclerView, which is false when that
        // argument is missing.
        ActivityLauncher.openLink(getActivity(), linkDescriptor.getUrl(), openInBrowser);
    }
}
