/*
 * Connects the seven views of one receiver row in ChooseReceiverAdapter to its ReceiverViewHolder,
 * and clears them on unbind. Each view is found by id inside the row's source view, and a missing
 * id throws with the quoted field name. Every field except the section container is cast to a
 * TextView or an ImageView. A binding clears only once, because the target reference is dropped
 * first.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ChooseReceiverAdapter$ReceiverViewHolder_ViewBinding implements Unbinder {
    private ChooseReceiverAdapter.ReceiverViewHolder target;

    public ChooseReceiverAdapter$ReceiverViewHolder_ViewBinding(ChooseReceiverAdapter.ReceiverViewHolder target, View source) {
        this.target = target;
        target.mActionName = Utils.findRequiredViewAsType(source, R.id.receiver_description_text_view, "field 'mActionName'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.receiver_icon_image, "field 'mIcon'", ImageView.class);
        // This icon is held as a TextView rather than an ImageView, so callers set its content as
        // text.
        target.mFontAwesomeIcon = Utils.findRequiredViewAsType(source, R.id.receiver_font_awesome_image, "field 'mFontAwesomeIcon'", TextView.class);
        target.mIconSelected = Utils.findRequiredViewAsType(source, R.id.receiver_next_image, "field 'mIconSelected'", ImageView.class);
        target.mIconSelectAll = Utils.findRequiredViewAsType(source, R.id.receiver_icon_select_all_image, "field 'mIconSelectAll'", ImageView.class);
        // This container is kept as a plain View, so only generic View operations such as
        // visibility apply to it without a cast.
        target.mSessionContainer = Utils.findRequiredView(source, R.id.receiver_type_divider_container, "field 'mSessionContainer'");
        target.mSessionNameTxt = Utils.findRequiredViewAsType(source, R.id.receiver_type_divider_txt, "field 'mSessionNameTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseReceiverAdapter.ReceiverViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Once the target is null, any later unbind throws at the check above.
            this.target = null;
            target.mActionName = null;
            target.mIcon = null;
            target.mFontAwesomeIcon = null;
            target.mIconSelected = null;
            target.mIconSelectAll = null;
            target.mSessionContainer = null;
            target.mSessionNameTxt = null;
        }
    }
}
