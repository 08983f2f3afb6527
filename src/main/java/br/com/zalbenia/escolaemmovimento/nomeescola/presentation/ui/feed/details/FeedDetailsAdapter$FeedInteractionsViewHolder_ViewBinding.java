/*
 * Binds the like, answer and marker buttons and the button container of a
 * FeedDetailsAdapter.FeedInteractionsViewHolder by looking up their ids in the item view passed to
 * the constructor, and clears those four fields on unbind. Each binding object serves one holder
 * and may be unbound only once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import android.view.View;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedLikeButton;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedMarkButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FeedDetailsAdapter$FeedInteractionsViewHolder_ViewBinding implements Unbinder {
  private FeedDetailsAdapter.FeedInteractionsViewHolder target;

  public FeedDetailsAdapter$FeedInteractionsViewHolder_ViewBinding(
      FeedDetailsAdapter.FeedInteractionsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and it quotes the field name in that error. Both the like and the answer
    // buttons are FeedLikeButton.
    target.mLikeBtn = Utils.findRequiredViewAsType(source, R.id.feed_list_item_like_btn, "field 'mLikeBtn'", FeedLikeButton.class);
    target.mAnswerBtn = Utils.findRequiredViewAsType(source, R.id.feed_list_item_answer_btn, "field 'mAnswerBtn'", FeedLikeButton.class);
    target.mMarkerBtn = Utils.findRequiredViewAsType(source, R.id.feed_list_item_marker_btn, "field 'mMarkerBtn'", FeedMarkButton.class);
    // The container is looked up without a type check, so any view class is accepted for it.
    target.mBtnContainer = Utils.findRequiredView(source, R.id.feed_list_item_btn_container, "field 'mBtnContainer'");
  }

  @Override
  public void unbind() {
    FeedDetailsAdapter.FeedInteractionsViewHolder target = this.target;
    // Setting this.target to null before clearing the fields makes any later unbind call throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLikeBtn = null;
    target.mAnswerBtn = null;
    target.mMarkerBtn = null;
    target.mBtnContainer = null;
  }
}
