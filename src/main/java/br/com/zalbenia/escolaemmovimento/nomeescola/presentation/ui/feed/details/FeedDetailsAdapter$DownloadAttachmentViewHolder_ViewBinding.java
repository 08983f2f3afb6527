/*
 * ButterKnife view binding for DownloadAttachmentViewHolder. The constructor finds the retry
 * TextView in the inflated row and stores it on the holder, failing at once if the layout lacks
 * that id. unbind drops that reference.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import android.view.View;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FeedDetailsAdapter$DownloadAttachmentViewHolder_ViewBinding implements Unbinder {
  private FeedDetailsAdapter.DownloadAttachmentViewHolder target;

  public FeedDetailsAdapter$DownloadAttachmentViewHolder_ViewBinding(
      FeedDetailsAdapter.DownloadAttachmentViewHolder target, View source) {
    this.target = target;

    target.mRetryRetrieveAttach = Utils.findRequiredViewAsType(source, R.id.details_attach_retry_button, "field 'mRetryRetrieveAttach'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedDetailsAdapter.DownloadAttachmentViewHolder target = this.target;
    // The first unbind nulls the target reference, so any later call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRetryRetrieveAttach = null;
  }
}
