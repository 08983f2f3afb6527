/*
 * Wires a ConfigTypeAnswerAdapter.ViewHolder's five view fields to their children in a row view,
 * and clears them again on unbind. The constructor looks up each id with findRequiredView or
 * findRequiredViewAsType, which fail if the id is absent or the view has the wrong type. unbind
 * nulls the same fields and can run only once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.internal.Utils;
import butterknife.Unbinder;

public final class ConfigTypeAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which holder to clear. The first unbind sets it to null, which is how a
     * second call is detected.
     */
    private ConfigTypeAnswerAdapter.ViewHolder target;

    public ConfigTypeAnswerAdapter$ViewHolder_ViewBinding(ConfigTypeAnswerAdapter.ViewHolder target, View view) {
        this.target = target;
        target.mSectionContainer = Utils.findRequiredView(view, R.id.config_answers_section_container, "field 'mSectionContainer'");
        target.mSectionTitle = Utils.findRequiredViewAsType(view, R.id.config_answers_section_txt, "field 'mSectionTitle'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(view, R.id.config_answers_description_txt, "field 'mDescription'", TextView.class);
        target.mValueTxt = Utils.findRequiredViewAsType(view, R.id.config_answers_value_txt, "field 'mValueTxt'", TextView.class);
        target.mAnswerIndicationImage = Utils.findRequiredViewAsType(view, R.id.config_answers_image, "field 'mAnswerIndicationImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ConfigTypeAnswerAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mSectionContainer = null;
            target.mSectionTitle = null;
            target.mDescription = null;
            target.mValueTxt = null;
            target.mAnswerIndicationImage = null;
        }
    }
}
