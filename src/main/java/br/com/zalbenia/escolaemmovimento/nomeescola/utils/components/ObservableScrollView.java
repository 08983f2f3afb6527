/*
 * HorizontalScrollView that forwards each scroll offset change to one optional ScrollListener,
 * after the base class has handled it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ScrollListener;

public class ObservableScrollView extends HorizontalScrollView {

	private ScrollListener scrollListener = null;

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			// The arguments are the new and old horizontal (l, oldl) and vertical (t, oldt)
			// positions. Passing this lets one listener tell several views apart.
			scrollListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}

	public void setScrollViewListener(ScrollListener scrollViewListener) {
		this.scrollListener = scrollViewListener;
	}
}
