/*
 * Abstract screen that shows students in a vertical RecyclerView. onCreate builds the list,
 * subclasses supply the adapter field, and onResume attaches that adapter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

public abstract class SimpleChooseStudentsActivity extends BaseActivityFragment {

    protected RecyclerView mRecyclerView;
    protected RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_choose_fragment);
        setTitle(R.string.destination_title);

        mRecyclerView = findViewById(R.id.student_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches the adapter only if a subclass has set one and it is not already attached, so
        // resuming does not reset the list.
        if (adapter != null && mRecyclerView.getAdapter() != adapter) {
            mRecyclerView.setAdapter(adapter);
        }
    }
}
