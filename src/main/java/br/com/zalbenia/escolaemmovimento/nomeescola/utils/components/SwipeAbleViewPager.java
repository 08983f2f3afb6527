/*
 * ViewPager whose swiping can be turned off. Either an XML attribute is read once, or, when a
 * SwipeListener is set, the listener is asked on every touch event.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import br.com.zalbenia.escolaemmovimento.nomeescola.AttrResources;

public class SwipeAbleViewPager extends ViewPager {

	private boolean swipeEnabled;
	private SwipeListener swipeListener;

	public SwipeAbleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrResources.StyleableAttrs.SwipeAbleViewPager);
		try {

			// Index 0 of the SwipeAbleViewPager styleable array. It defaults to true when the
			// attribute is absent.
			swipeEnabled = typedArray.getBoolean(0, true);

		} finally {
			typedArray.recycle();
		}
	}

	/**
	 * A listener overrides the XML flag entirely, even when the flag is false.
	 */
	private boolean isSwipeEnabled() {
		if (swipeListener != null) {
			return swipeListener.canSwipe();
		} else {
			return swipeEnabled;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			// Short-circuits, so when swiping is off the base pager never sees the event and
			// returning false leaves it to the children. An IllegalArgumentException from the base
			// pager's touch handling is logged and treated as not handled.
			return isSwipeEnabled() && super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return isSwipeEnabled() && super.onTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
			return false;
		}
	}

	public void setOnSwipeListener(SwipeListener swipelistener) {
		this.swipeListener = swipelistener;
	}

	public interface SwipeListener {
		boolean canSwipe();
	}
}
