/*
 * Shows a web page in a fragment. It takes the URL from the intent's data and the title from its
 * "title" extra, adds a WebViewFragment for them into the fragment container, and sets the toolbar
 * with that title.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WebViewActivity extends BaseActivityFragment {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    private WebViewFragment webViewFragment;
    private String title;
    private Uri url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_container_activity);
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        url = getIntent().getData();

        // With no data URI no fragment is added, but the toolbar is still set up.
        if (url != null) {
            webViewFragment = WebViewFragment.newInstance(url.toString(), title);
            this.addFragment(webViewFragment, R.id.main_activity_fragment_container);
        }
        this.setupToolbar(title, mToolbar, true);
    }
}
