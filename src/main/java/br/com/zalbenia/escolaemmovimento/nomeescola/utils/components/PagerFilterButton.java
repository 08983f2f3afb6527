/*
 * Two side-by-side filter buttons, each with an indicator bar beneath it. Clicking one button
 * shows its own bar and hides the other. The ButterKnife binding class wires up the views and
 * click handling.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.eem.colegiovip.R;

import butterknife.BindView;
import butterknife.OnClick;

public class PagerFilterButton extends LinearLayout {

	/**
	 * The binding class assigns these four fields directly and nulls them on unbind.
	 */
	@BindView(R.id.filter_opened_btn)

	public Button mLeftButton;
	@BindView(R.id.filter_opened_bar_view)

	public View mLeftBar;
	@BindView(R.id.filter_closed_btn)

	public Button mRightButton;
	@BindView(R.id.filter_closed_bar_view)

	public View mRightBar;

	@OnClick(R.id.filter_opened_btn)

	public void onLeftButtonClick(Button btnLeft) {
		// INVISIBLE keeps the hidden bar's space, so the buttons do not shift.
		mRightBar.setVisibility(INVISIBLE);
		mLeftBar.setVisibility(VISIBLE);
	}

	@OnClick(R.id.filter_closed_btn)

	public void onRightButtonClick(Button btnRight) {
		mRightBar.setVisibility(VISIBLE);
		mLeftBar.setVisibility(INVISIBLE);
	}

    protected PagerFilterButton() {
        super(null);
    }

    public PagerFilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
