/*
 * Connects a ConfigTypeAnswerFragment to its inflated layout: it finds the required recycler view
 * and loads the answer-type string array from resources. unbind clears only the recycler view,
 * leaving the array in place, and throws on a second call.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.internal.Utils;
import butterknife.Unbinder;

public final class ConfigTypeAnswerFragment_ViewBinding implements Unbinder {
    private ConfigTypeAnswerFragment target;

    public ConfigTypeAnswerFragment_ViewBinding(ConfigTypeAnswerFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",
                RecyclerView.class);
        Context context = source.getContext();
        // Read through the view's context, so the array comes from that context's resources.
        target.mTypeAnswersArray = context.getResources().getStringArray(R.array.send_message_type_answer);
    }

    @Override
    public void unbind() {
        ConfigTypeAnswerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRecyclerView = null;
        }
    }
}
