package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

public class PagerFilterButton extends LinearLayout {

	@BindView

	public Button mLeftButton;
	@BindView

	public View mLeftBar;
	@BindView

	public Button mRightButton;
	@BindView

	public View mRightBar;

	@OnClick

	public void onLeftButtonClick(Button btnLeft) {
		mRightBar.setVisibility(INVISIBLE);
		mLeftBar.setVisibility(VISIBLE);
	}

	@OnClick

	public void onRightButtonClick(Button btnRight) {
		mRightBar.setVisibility(VISIBLE);
		mLeftBar.setVisibility(INVISIBLE);
	}

    protected PagerFilterButton() {
        super(null);
    }

}
