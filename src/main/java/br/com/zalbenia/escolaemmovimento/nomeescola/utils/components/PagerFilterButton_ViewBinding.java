/*
 * ButterKnife binding for PagerFilterButton. The constructor looks up the four views in source,
 * assigns them to the target's fields and hooks the two buttons to its click methods. unbind
 * reverses all of it. It keeps its own references to the button views so their listeners can still
 * be removed after the target's fields are nulled.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import android.view.View;
import android.widget.Button;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PagerFilterButton_ViewBinding implements Unbinder {
  private PagerFilterButton target;

  private View leftButtonView;

  private View rightButtonView;

  public PagerFilterButton_ViewBinding(final PagerFilterButton target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string goes
    // into that message.
    view = Utils.findRequiredView(source, R.id.filter_opened_btn, "field 'mLeftButton' and method 'onLeftButtonClick'");
    target.mLeftButton = Utils.castView(view, R.id.filter_opened_btn, "field 'mLeftButton'", Button.class);
    leftButtonView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the next frame, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to Button for the handler's parameter, and fails with a
        // message naming the method if the view is not a Button.
        target.onLeftButtonClick(Utils.castParam(v, "doClick", 0, "onLeftButtonClick", 0, Button.class));
      }
    });
    target.mLeftBar = Utils.findRequiredView(source, R.id.filter_opened_bar_view, "field 'mLeftBar'");
    view = Utils.findRequiredView(source, R.id.filter_closed_btn, "field 'mRightButton' and method 'onRightButtonClick'");
    target.mRightButton = Utils.castView(view, R.id.filter_closed_btn, "field 'mRightButton'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightButtonClick(Utils.castParam(v, "doClick", 0, "onRightButtonClick", 0, Button.class));
      }
    });
    target.mRightBar = Utils.findRequiredView(source, R.id.filter_closed_bar_view, "field 'mRightBar'");
  }

  @Override
  public void unbind() {
    PagerFilterButton target = this.target;
    // A second unbind throws. Nulling target first is what marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftButton = null;
    target.mLeftBar = null;
    target.mRightButton = null;
    target.mRightBar = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
