/*
 * Binds CreateSupportFragment's mRecyclerView to the create_requisition_recycler_view view of the
 * inflated layout, and clears the field again on unbind.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;

public class CreateSupportFragment_ViewBinding implements Unbinder {

    private CreateSupportFragment fragment;

    public CreateSupportFragment_ViewBinding(CreateSupportFragment fragment, View source) {
        this.fragment = fragment;

        // Throws if the layout lacks that id or the view there is not a RecyclerView.
        fragment.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.create_requisition_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CreateSupportFragment target = this.fragment;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fragment reference first is what makes a second unbind throw.
        this.fragment = null;

        target.mRecyclerView = null;
    }
}
