/*
 * CoordinatorLayout behavior that hides a FloatingActionButton while nested content scrolls down
 * and shows it again on scroll up. It reacts only to scroll distance the scrolling child actually
 * consumed.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

	/**
	 * The (Context, AttributeSet) constructor lets CoordinatorLayout create this behavior from a
	 * layout_behavior attribute in XML.
	 */
	public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
		super();
	}

	@Override
	public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
							   View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
							   int dyUnconsumed) {
		super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
				dxUnconsumed, dyUnconsumed);
		// A positive dyConsumed means the content moved down through its items. The visibility
		// checks skip hiding a button that is already hidden and showing one that is already
		// visible.
		if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
			child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
				@Override
				public void onHidden(FloatingActionButton fab) {
					// hide() would otherwise leave the button GONE. Keeping it INVISIBLE leaves it
					// a child that CoordinatorLayout still dispatches nested scrolls to, so the
					// upward branch can show it again.
					fab.setVisibility(View.INVISIBLE);
				}
			});
		} else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
			child.show();
		}
	}

	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
									   View directTargetChild, View target, int nestedScrollAxes) {
		// Accepting every vertical nested scroll is what makes onNestedScroll get called at all.
		return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL ||
				super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
	}
}
