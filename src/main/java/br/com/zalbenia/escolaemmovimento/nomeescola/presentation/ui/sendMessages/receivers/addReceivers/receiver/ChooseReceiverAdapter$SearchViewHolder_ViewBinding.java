/*
 * Connects the single search EditText of ChooseReceiverAdapter's SearchViewHolder, and clears it
 * again. Construction throws if the id is missing, and unbind works once per binding.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver;

import android.view.View;
import android.widget.EditText;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ChooseReceiverAdapter$SearchViewHolder_ViewBinding implements Unbinder {
    private ChooseReceiverAdapter.SearchViewHolder target;

    public ChooseReceiverAdapter$SearchViewHolder_ViewBinding(ChooseReceiverAdapter.SearchViewHolder target, View source) {
        this.target = target;
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_view_edit_text, "field 'mSearchEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        ChooseReceiverAdapter.SearchViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is dropped before its field is nulled, so a repeated call throws.
            this.target = null;
            target.mSearchEditText = null;
        }
    }
}
