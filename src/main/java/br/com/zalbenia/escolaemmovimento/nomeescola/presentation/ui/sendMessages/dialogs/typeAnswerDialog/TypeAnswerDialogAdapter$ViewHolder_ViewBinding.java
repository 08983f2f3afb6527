/*
 * Connects the five views of one answer-type dialog row to the fields of the adapter's ViewHolder,
 * and clears them again. Each lookup throws if its id is missing from source, and the AsType
 * lookups also cast the view. unbind can run only once, because it clears the stored target first.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswerDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class TypeAnswerDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TypeAnswerDialogAdapter.ViewHolder target;

    public TypeAnswerDialogAdapter$ViewHolder_ViewBinding(TypeAnswerDialogAdapter.ViewHolder target, View source) {
        this.target = target;
        // The section container is a plain View, while the other fields are cast to TextView or
        // ImageView.
        target.mSectionContainer = Utils.findRequiredView(source, R.id.config_answers_section_container, "field 'mSectionContainer'");
        target.mSectionTitle = Utils.findRequiredViewAsType(source, R.id.config_answers_section_txt, "field 'mSectionTitle'", TextView.class);
        target.mValueTxt = Utils.findRequiredViewAsType(source, R.id.config_answers_value_txt, "field 'mValueTxt'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.config_answers_description_txt, "field 'mDescription'", TextView.class);
        target.mAnswerIndicationImage = Utils.findRequiredViewAsType(source, R.id.config_answers_image, "field 'mAnswerIndicationImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        TypeAnswerDialogAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference before the fields means a second unbind throws "Bindings
            // already cleared." instead of nulling the fields again.
            this.target = null;
            target.mSectionContainer = null;
            target.mSectionTitle = null;
            target.mValueTxt = null;
            target.mDescription = null;
            target.mAnswerIndicationImage = null;
        }
    }
}
