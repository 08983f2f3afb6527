package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;

/**
 * Shows one document (extra ID_DOCUMENT) in a {@link DocDetailFragment}.
 */
public class DocDetailActivity extends BaseActivityFragment {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar("", toolbar, true);

        addFragment(DocDetailFragment.newInstance((Integer) getIntent().getSerializableExtra("ID_DOCUMENT")),
                R.id.main_activity_fragment_container);
    }
}
