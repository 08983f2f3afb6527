/*
 * Hosts the list of external links. It reads the link list and a browser flag from the launching
 * intent's extras, adds an ExternalLinksFragment built from them into the shared fragment
 * container, and sets up the toolbar with an empty title.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.LinkDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.parceler.Parcels;

/**
 * Activity to lists of links
 */
public class ExternalLinksActivity extends BaseActivityFragment {
    private Boolean openInBrowser;
    private List<LinkDescriptor> links;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_container_activity);
        // Binding must follow setContentView, because mToolbar is looked up in the layout just
        // inflated.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When this extra is absent the flag defaults to true, so links open in the browser
            // unless the caller says otherwise.
            openInBrowser = bundle.getBoolean("SHOULD_OPEN_LINK_USING_BROWSER", true);
            links = Parcels.unwrap(bundle.getParcelable("LINKS"));

            // Without a link list no fragment is added and the container stays empty.
            if (links != null) {
                //attach the proper fragment
                this.addFragment(ExternalLinksFragment.newInstance(links, openInBrowser),
                        R.id.main_activity_fragment_container);
            }
        }

        setupToolbar("", mToolbar, false);
    }
}
