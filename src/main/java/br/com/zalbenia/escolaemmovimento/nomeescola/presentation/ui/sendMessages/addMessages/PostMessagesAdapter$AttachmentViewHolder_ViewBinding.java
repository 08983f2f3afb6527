/*
 * Connects an attachment row's views to the AttachmentViewHolder fields and routes taps on the
 * remove button to onClickRemoveAttachment. The constructor looks up each view by id in the row
 * and fails if one is missing or has the wrong type; the quoted field text only labels that error.
 * unbind() reverses the work by nulling the fields and detaching the listener, and it can run only
 * once because target is cleared on the first call.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostMessagesAdapter$AttachmentViewHolder_ViewBinding implements Unbinder {
  private PostMessagesAdapter.AttachmentViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View removeAttachmentButton;

  public PostMessagesAdapter$AttachmentViewHolder_ViewBinding(
      final PostMessagesAdapter.AttachmentViewHolder target, View source) {
    this.target = target;

    View view;
    target.mThumbNail = Utils.findRequiredViewAsType(source, R.id.attach_image_thumbnail, "field 'mThumbNail'", ImageView.class);
    target.mImageIconType = Utils.findRequiredViewAsType(source, R.id.attach_icon_file_type, "field 'mImageIconType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.attach_remove_button, "field 'mRemoveAttachmentView' and method 'onClickRemoveAttachment'");
    target.mRemoveAttachmentView = Utils.castView(view, R.id.attach_remove_button, "field 'mRemoveAttachmentView'", ImageView.class);
    removeAttachmentButton = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap reaches onClickRemoveAttachment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemoveAttachment();
      }
    });
    target.mAttachmentNameTxv = Utils.findRequiredViewAsType(source, R.id.attach_name_txv, "field 'mAttachmentNameTxv'", TextView.class);
    target.mAttachmentSizeTxv = Utils.findRequiredViewAsType(source, R.id.attach_size_txv, "field 'mAttachmentSizeTxv'", TextView.class);
  }

  @Override
  public void unbind() {
    PostMessagesAdapter.AttachmentViewHolder target = this.target;
    // A second unbind fails here, before it touches views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbNail = null;
    target.mImageIconType = null;
    target.mRemoveAttachmentView = null;
    target.mAttachmentNameTxv = null;
    target.mAttachmentSizeTxv = null;

    removeAttachmentButton.setOnClickListener(null);
    removeAttachmentButton = null;
  }
}
