/*
 * Binds the event-specific views of an EventDetailAdapter.EventViewHolder by id from its item
 * view, after the base feed-holder binding has bound the inherited fields. Each lookup is
 * required, so a layout lacking any of these ids fails at construction with the field name in the
 * message. unbind clears the same fields and then hands off to the base class.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.holders.BaseFeedDetailsHolder_ViewBinding;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedMarkButton;

import butterknife.internal.Utils;

public class EventDetailAdapter$EventViewHolder_ViewBinding extends BaseFeedDetailsHolder_ViewBinding {
  private EventDetailAdapter.EventViewHolder target;

  public EventDetailAdapter$EventViewHolder_ViewBinding(EventDetailAdapter.EventViewHolder target,
      View source) {
    // The base binding runs first, so inherited fields are set before the event fields.
    super(target, source);

    this.target = target;

    target.mMessage = Utils.findRequiredViewAsType(source, R.id.event_detail_message_textfield, "field 'mMessage'", TextView.class);
    target.mBeginDate = Utils.findRequiredViewAsType(source, R.id.event_detail_begin_date, "field 'mBeginDate'", TextView.class);
    target.mEventTime = Utils.findRequiredViewAsType(source, R.id.event_detail_begin_time, "field 'mEventTime'", TextView.class);
    target.mPlace = Utils.findRequiredViewAsType(source, R.id.event_detail_place, "field 'mPlace'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'mImage'", ImageView.class);
    // The divider only needs View, so it is looked up without a type check.
    target.mDivider = Utils.findRequiredView(source, R.id.event_detail_top_divider, "field 'mDivider'");
    target.mMarkButton = Utils.findRequiredViewAsType(source, R.id.feed_list_item_marker_btn, "field 'mMarkButton'", FeedMarkButton.class);
  }

  @Override
  public void unbind() {
    EventDetailAdapter.EventViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
    target.mBeginDate = null;
    target.mEventTime = null;
    target.mPlace = null;
    target.mImage = null;
    target.mDivider = null;
    target.mMarkButton = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
