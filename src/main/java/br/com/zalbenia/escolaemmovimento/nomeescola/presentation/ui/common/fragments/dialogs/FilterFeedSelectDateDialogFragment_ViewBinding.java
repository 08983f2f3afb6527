/*
 * Connects FilterFeedSelectDateDialogFragment to its layout. The constructor finds each required
 * view in the source, assigns it to the matching fragment field, and routes the two buttons and
 * two cards to the fragment's onClick through debouncing listeners. The four clickable views are
 * kept so that unbind can remove their listeners after it clears the fragment's view fields.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterFeedSelectDateDialogFragment_ViewBinding implements Unbinder {
  private FilterFeedSelectDateDialogFragment target;

  private View cancelButtonView;

  private View confirmButtonView;

  private View superiorCardView;

  private View inferiorCardView;

  /**
   * The findRequired helpers throw when an id is missing or the view has another type, and the
   * description strings name the field or method in that error.
   */
  public FilterFeedSelectDateDialogFragment_ViewBinding(final FilterFeedSelectDateDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.dateIn = Utils.findRequiredViewAsType(source, R.id.date_in, "field 'dateIn'", TextView.class);
    target.dateOut = Utils.findRequiredViewAsType(source, R.id.date_out, "field 'dateOut'", TextView.class);
    target.arrowStar = Utils.findRequiredViewAsType(source, R.id.date_ini_arrow, "field 'arrowStar'", ImageView.class);
    target.arrowEnd = Utils.findRequiredViewAsType(source, R.id.date_end_arrow, "field 'arrowEnd'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_filter, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_dialog_order_cancel, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.button_dialog_order_cancel, "field 'cancelBtn'", Button.class);
    cancelButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_dialog_date_confirm, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.button_dialog_date_confirm, "field 'confirmBtn'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The cards have no field in the fragment; they are looked up only to attach their click
    // listener.
    view = Utils.findRequiredView(source, R.id.superior_card, "method 'onClick'");
    superiorCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inferior_card, "method 'onClick'");
    inferiorCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FilterFeedSelectDateDialogFragment target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateIn = null;
    target.dateOut = null;
    target.arrowStar = null;
    target.arrowEnd = null;
    target.title = null;
    target.cancelBtn = null;
    target.confirmBtn = null;

    // Listeners are removed from the kept views so that those views no longer hold the fragment
    // after unbind.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    superiorCardView.setOnClickListener(null);
    superiorCardView = null;
    inferiorCardView.setOnClickListener(null);
    inferiorCardView = null;
  }
}
