/*
 * Binds the icon text, placeholder image, title text and CardView layout of a
 * FeedDetailsAdapter.InternalLinkViewHolder from the item view, and releases them on unbind. The
 * four lookups run in the constructor, so a holder whose layout lacks one of the ids cannot be
 * bound.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FeedDetailsAdapter$InternalLinkViewHolder_ViewBinding implements Unbinder {
  private FeedDetailsAdapter.InternalLinkViewHolder target;

  public FeedDetailsAdapter$InternalLinkViewHolder_ViewBinding(
      FeedDetailsAdapter.InternalLinkViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class. The error
    // message names the field, for example "field 'mFontAwesomeIcon'".
    target.mFontAwesomeIcon = Utils.findRequiredViewAsType(source, R.id.pay_now_icon, "field 'mFontAwesomeIcon'", TextView.class);
    target.mPlaceHolderIcon = Utils.findRequiredViewAsType(source, R.id.placeholder_icon, "field 'mPlaceHolderIcon'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.pay_now_text_view, "field 'mTitleView'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.pay_now_layout, "field 'mLayout'", CardView.class);
  }

  @Override
  public void unbind() {
    FeedDetailsAdapter.InternalLinkViewHolder target = this.target;
    // Only the first unbind gets past this check, because target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFontAwesomeIcon = null;
    target.mPlaceHolderIcon = null;
    target.mTitleView = null;
    target.mLayout = null;
  }
}
