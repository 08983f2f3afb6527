/*
 * Fills the eleven view fields of one MarkedFeedAdapter row holder by resource id, and unbind
 * clears them. ButterKnife.bind in the holder's constructor creates it, so the fields are set
 * before the holder's bind method runs.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarkedFeedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarkedFeedAdapter.ViewHolder target;

  public MarkedFeedAdapter$ViewHolder_ViewBinding(MarkedFeedAdapter.ViewHolder target, View source) {
    this.target = target;

    // All lookups are required: a missing id or a view of another type throws when the holder is
    // created, naming the field.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_fitered_item, "field 'icon'", ImageView.class);
    // tvType, tvTag and tvTag02 are required too, so content_filtered_list must contain these ids
    // for this holder.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_filtered_msg, "field 'tvType'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag_filtered_msg, "field 'tvTag'", TextView.class);
    target.tvTag02 = Utils.findRequiredViewAsType(source, R.id.tv_tag02_filtered_msg, "field 'tvTag02'", TextView.class);
    target.tvTitle =Utils.findRequiredViewAsType(source, R.id.tv_Title_filtered, "field 'tvTitle'", TextView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'authorName'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message_body, "field 'message'", TextView.class);
    target.dayMonth = Utils.findRequiredViewAsType(source, R.id.tv_day_month_filtered, "field 'dayMonth'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.view_item_type, "field 'typeLayout'", RelativeLayout.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeText'", TextView.class);
    target.littleIconLogo = Utils.findRequiredViewAsType(source, R.id.iv_type_icon, "field 'littleIconLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarkedFeedAdapter.ViewHolder target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.icon = null;
    target.tvType = null;
    target.tvTag = null;
    target.tvTag02 = null;
    target.tvTitle = null;
    target.authorName = null;
    target.message = null;
    target.dayMonth = null;
    target.typeLayout = null;
    target.typeText = null;
    target.littleIconLogo = null;
  }
}
