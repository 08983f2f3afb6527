/*
 * ButterKnife view binding for FeedEntryViewHolder, layered on the base details-holder binding.
 * The superclass binds the shared header views first; this class then binds the message text and
 * video-play image and reads the use_custom_feed boolean resource. unbind clears this class's view
 * references before delegating to the base unbind, and a repeated call throws.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.holders.BaseFeedDetailsHolder_ViewBinding;

import butterknife.internal.Utils;

public class FeedDetailsAdapter$FeedEntryViewHolder_ViewBinding extends BaseFeedDetailsHolder_ViewBinding {
  private FeedDetailsAdapter.FeedEntryViewHolder target;

  public FeedDetailsAdapter$FeedEntryViewHolder_ViewBinding(FeedDetailsAdapter.FeedEntryViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.mMessage = Utils.findRequiredViewAsType(source, R.id.feed_detail_message_textfield, "field 'mMessage'", TextView.class);
    target.mPlayVideoImage = Utils.findRequiredViewAsType(source, R.id.feed_video_play_image, "field 'mPlayVideoImage'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The flag is read from the resources of the row's own context and is a primitive, so unbind
    // leaves it as it is.
    target.mUseCustomFeed = res.getBoolean(R.bool.use_custom_feed);
  }

  @Override
  public void unbind() {
    FeedDetailsAdapter.FeedEntryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
    target.mPlayVideoImage = null;

    super.unbind();
  }
}
