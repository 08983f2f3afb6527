/*
 * Reports soft-keyboard visibility by comparing a view's height on each global layout pass: a view
 * that shrinks is read as the keyboard showing, and one that grows as the keyboard hiding. A
 * non-null listener registers the layout callback on the view's tree observer, and null removes
 * it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityDetector {

	private View view;

	private KeyboardVisibilityListener listener;

	private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

	public KeyboardVisibilityDetector(View view) {
		this.view = view;
		this.layoutListener = createLayoutListener();
	}

	private ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
		return new ViewTreeObserver.OnGlobalLayoutListener() {

			// Starts at 0, so the first layout with a listener set reports hidden; it is updated
			// only after a listener has been told.
			private int previousHeight;

			@Override
			public void onGlobalLayout() {
				int currentHeight = view.getHeight();
				if (currentHeight == previousHeight) {
					return;
	
				}
				if (listener == null) {
					return;
				}
				
				// Example: a height of 1800 followed by 1000 reports true, and going back to 1800
				// reports false.
				if (previousHeight < currentHeight) {
					listener.onVisibilityChanged(false);
				} else {
					listener.onVisibilityChanged(true);
	
				}
				previousHeight = currentHeight;
			}
		};
	}
	public void setListener(KeyboardVisibilityListener listener) {
		if (null == listener) {
			this.view.getViewTreeObserver().removeOnGlobalLayoutListener(
					this.layoutListener);
		} else {
			this.view.getViewTreeObserver().addOnGlobalLayoutListener(
					this.layoutListener);
		}
		this.listener = listener;
	}

	public interface KeyboardVisibilityListener {
		void onVisibilityChanged(boolean isVisible);
	}

}
