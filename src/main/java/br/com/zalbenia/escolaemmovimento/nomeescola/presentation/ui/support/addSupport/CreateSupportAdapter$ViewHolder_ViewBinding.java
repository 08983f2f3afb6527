/*
 * Links the five views of a CreateSupportAdapter.ViewHolder to their layout ids and later releases
 * them. Each lookup is required, so a layout lacking one of the ids, or holding a view of another
 * type, fails when the binding is built, with a message naming the field.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CreateSupportAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CreateSupportAdapter.ViewHolder target;

    public CreateSupportAdapter$ViewHolder_ViewBinding(CreateSupportAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mDescription = Utils.findRequiredViewAsType(source, R.id.create_requisition_description, "field 'mDescription'", EditText.class);
        target.mChannelTitle = Utils.findRequiredViewAsType(source, R.id.create_req_channel_title, "field 'mChannelTitle'", TextView.class);
        target.mChannelInstructions = Utils.findRequiredViewAsType(source, R.id.create_req_channel_instructions, "field 'mChannelInstructions'", TextView.class);
        target.mChildrenNamesTxt = Utils.findRequiredViewAsType(source, R.id.create_req_channel_child_names, "field 'mChildrenNamesTxt'", TextView.class);
        // The divider is only shown or hidden, so it is bound as a plain View with no type check.
        target.mChildDivider = Utils.findRequiredView(source, R.id.create_req_child_divider, "field 'mChildDivider'");
    }

    @Override
    public void unbind() {
        CreateSupportAdapter.ViewHolder target = this.target;
        // A second unbind() throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDescription = null;
        target.mChannelTitle = null;
        target.mChannelInstructions = null;
        target.mChildrenNamesTxt = null;
        target.mChildDivider = null;
    }
}
