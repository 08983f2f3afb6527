/*
 * Wires a RequisitionAdapter.ViewHolder to the views of one inflated requisition row, and later
 * clears those references again. The constructor fills every view field of the holder from the
 * source view, and unbind sets them all back to null. ButterKnife.bind in the holder's constructor
 * creates this class, so it must exist before bindData touches any field.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RequisitionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RequisitionAdapter.ViewHolder target;

  public RequisitionAdapter$ViewHolder_ViewBinding(RequisitionAdapter.ViewHolder target, View source) {
    this.target = target;

    // The seven findRequiredViewAsType lookups fail with an exception naming the field if the
    // layout lacks that id or the view has the wrong type. Title, description, icon, icon text,
    // date, status and attendant are therefore never null after binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.requisition_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.requisition_description, "field 'mDescription'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.requisition_icon, "field 'mImage'", ImageView.class);
    target.mTextImage = Utils.findRequiredViewAsType(source, R.id.requisition_icon_text, "field 'mTextImage'", TextView.class);
    target.mLastUpdateDate = Utils.findRequiredViewAsType(source, R.id.requisition_last_update_date, "field 'mLastUpdateDate'", TextView.class);
    target.mStatusName = Utils.findRequiredViewAsType(source, R.id.requisition_status_name, "field 'mStatusName'", TextView.class);
    target.mAttendantName = Utils.findRequiredViewAsType(source, R.id.requisition_attendant, "field 'mAttendantName'", TextView.class);
    // A plain findViewById gives null when the id is absent. mStatusBackground, mBottomContainer,
    // mArchiveContainer and mCardViewContainer can therefore be null.
    target.mStatusBackground = source.findViewById(R.id.requisition_status_background);
    // The findOptionalViewAsType lookups also allow a missing view and leave the field null. This
    // is why the holder checks fields like mRequesterName, mDeliverChannelName and mUndo before
    // using them.
    target.mRequesterName = Utils.findOptionalViewAsType(source, R.id.requisition_requester, "field 'mRequesterName'", TextView.class);
    target.mBackgroundBorderImage = Utils.findOptionalViewAsType(source, R.id.requisition_border_icon, "field 'mBackgroundBorderImage'", ImageView.class);
    target.mDeliverChannelName = Utils.findOptionalViewAsType(source, R.id.requisition_channel_name, "field 'mDeliverChannelName'", TextView.class);
    target.mTypeImage = Utils.findOptionalViewAsType(source, R.id.requisition_type_icon, "field 'mTypeImage'", ImageView.class);
    target.mTypeBackgroundImage = Utils.findOptionalViewAsType(source, R.id.requisition_type_icon_2, "field 'mTypeBackgroundImage'", ImageView.class);
    target.mSeeMore = Utils.findOptionalViewAsType(source, R.id.requisition_see_more, "field 'mSeeMore'", ImageView.class);
    target.mChildName = Utils.findOptionalViewAsType(source, R.id.requisition_status_child_name, "field 'mChildName'", TextView.class);
    target.mBottomContainer = source.findViewById(R.id.requisition_botton_info_ln);
    target.mArchiveContainer = source.findViewById(R.id.requisition_undo_archive_container);
    target.mCardViewContainer = source.findViewById(R.id.requisition_card_view);
    target.mUndo = Utils.findOptionalViewAsType(source, R.id.requisition_undo, "field 'mUndo'", Button.class);
    target.mArchiveInfo = Utils.findOptionalViewAsType(source, R.id.requisition_archived_txv, "field 'mArchiveInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    RequisitionAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the row's views. Any later
    // bindData call on this holder would then fail.
    target.mTitle = null;
    target.mDescription = null;
    target.mImage = null;
    target.mTextImage = null;
    target.mLastUpdateDate = null;
    target.mStatusName = null;
    target.mAttendantName = null;
    target.mStatusBackground = null;
    target.mRequesterName = null;
    target.mBackgroundBorderImage = null;
    target.mDeliverChannelName = null;
    target.mTypeImage = null;
    target.mTypeBackgroundImage = null;
    target.mSeeMore = null;
    target.mChildName = null;
    target.mBottomContainer = null;
    target.mArchiveContainer = null;
    target.mCardViewContainer = null;
    target.mUndo = null;
    target.mArchiveInfo = null;
  }
}
