/*
 * Connects the message-form row's views to the ViewHolder fields and wires two tappable views: the
 * add button calls onClickAddReceivers and the recipients text calls onClickEditReceivers. Lookups
 * fail when an id is missing or has the wrong type, and the quoted field text is used only in that
 * error. unbind() clears the holder's fields and both listeners, and throws if it is called a
 * second time.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostMessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostMessagesAdapter.ViewHolder target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View addUsersButtonView;

  private View toListView;

  public PostMessagesAdapter$ViewHolder_ViewBinding(final PostMessagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_students_button, "field 'mAddUsersButton' and method 'onClickAddReceivers'");
    target.mAddUsersButton = Utils.castView(view, R.id.add_students_button, "field 'mAddUsersButton'", ImageButton.class);
    addUsersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddReceivers();
      }
    });
    // The recipients TextView doubles as a button: its listener goes on the same view that is cast
    // into mToList.
    view = Utils.findRequiredView(source, R.id.post_message_to_edit, "field 'mToList' and method 'onClickEditReceivers'");
    target.mToList = Utils.castView(view, R.id.post_message_to_edit, "field 'mToList'", TextView.class);
    toListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditReceivers();
      }
    });
    target.mTitleMessage = Utils.findRequiredViewAsType(source, R.id.post_message_title, "field 'mTitleMessage'", EditText.class);
    target.mMessageBody = Utils.findRequiredViewAsType(source, R.id.post_message_body, "field 'mMessageBody'", EditText.class);
    target.mNumberSelectedReceiverTxv = Utils.findRequiredViewAsType(source, R.id.post_message_selected_users_number, "field 'mNumberSelectedReceiverTxv'", TextView.class);
  }

  @Override
  public void unbind() {
    PostMessagesAdapter.ViewHolder target = this.target;
    // target is cleared first, so a repeated unbind fails here before touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddUsersButton = null;
    target.mToList = null;
    target.mTitleMessage = null;
    target.mMessageBody = null;
    target.mNumberSelectedReceiverTxv = null;

    addUsersButtonView.setOnClickListener(null);
    addUsersButtonView = null;
    toListView.setOnClickListener(null);
    toListView = null;
  }
}
