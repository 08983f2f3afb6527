/*
 * Renders a mark toggle with a label and icon configured from XML attributes. init reads the
 * attributes, prepares the views and a Lottie listener, then paints the unmarked state.
 * performClick flips the state through toggle, which repaints via setMarked. Toggling changes only
 * the label text, icon tint and text color, and no animation is started here.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.AttrResources.StyleableAttrs;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;
import logging.core.AppLogger;

import com.airbnb.lottie.LottieAnimationView;

public class FeedMarkButton extends FrameLayout {

	private TextView text;
	private ImageView image;
	private Drawable drawable;
	private Drawable selectedDrawable;
	private Boolean marked;
	private int color;
	private int selectedColor;
	private Boolean toggleable;
	private Drawable background;
	private View container;
	private View imageContainer;
	private LottieAnimationView animationView;

	private static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);


	public FeedMarkButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if ( layoutInflater != null ) {
			layoutInflater.inflate(R.layout.feed_mark_button, this, true);
		}

		TypedArray attributes = context.obtainStyledAttributes(attrs,
                StyleableAttrs.FeedMarkButton, 0, 0);

		// Index 1 supplies the initial label, but setMarked(false) at the end of init overwrites
		// it with the unmarked string.
		String string = attributes.getString(1);
		drawable = attributes.getDrawable(0);
		selectedDrawable = attributes.getDrawable(6);

		color = attributes.getColor(4,
                ContextCompat.getColor(context, R.color.feed_details_sender));

		selectedColor = attributes.getColor(5,
                AppUtils.getCurrentPrimaryColor(context));

		background = attributes
				.getDrawable(3);

		// Defaults to true; when the attribute sets it false, clicks still reach listeners but the
		// marked state stays as setMarked last left it.
		toggleable = attributes.getBoolean(2, true);

		attributes.recycle();

		text = findViewById(R.id.feed_mark_component_text_view);
		image = findViewById(R.id.feed_mark_component_image);
		container = findViewById(R.id.feed_mark_container);
		imageContainer = findViewById(R.id.feed_mark_image_container);
		animationView = findViewById(R.id.feed_mark_component_lottie_animation);
		animationView.setVisibility(GONE);
		animationView.addAnimatorListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);

				AppLogger.log("onAnimationCancel" );

				animationView.setVisibility(View.GONE);
				image.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				AppLogger.log("onAnimationEnd");

				animationView.setVisibility(View.GONE);
				image.setVisibility(View.VISIBLE);
			}
		});

		if (background != null) {
			container.setBackground(background);
		}


		text.setText(string);

		image.setImageDrawable(drawable);

		setMarked(false);

		// With neither drawable supplied, the icon area is removed and only the label remains.
		if (drawable == null && selectedDrawable == null) {
			image.setVisibility(View.GONE);
			imageContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Marked swaps in the marked label and selectedColor, and unmarked swaps in the mark-action
	 * label and color. Both states tint the same base drawable with SRC_ATOP. Because the label is
	 * replaced here, text passed to setText lasts only until the next setMarked or toggle.
	 */
	public void setMarked(boolean marked) {
		this.marked = marked;

		if ( marked ){
			text.setText(R.string.feed_btn_mark);
			image.setImageDrawable(ImageUtils.tintDrawableSrcAtop(drawable, selectedColor));
			text.setTextColor(selectedColor);
		} else {
			text.setText(R.string.mark_feed);
			image.setImageDrawable(ImageUtils.tintDrawableSrcAtop(drawable, color));
			text.setTextColor(color);
		}
	}

	@Override
	public boolean performClick() {
		// Because toggle runs first, any OnClickListener sees the updated marked state.
		if ( toggleable) {
			toggle();
		}

		return super.performClick();
	}

	/**
	 * A null flag counts as unmarked, so toggling from that state marks the button.
	 */
	private void toggle() {
		if ( marked == null ){
			marked = false;
		}

		setMarked(!marked);
	}

	public void setImageResource(int resId) {
		image.setImageResource(resId);
	}

	/**
	 * Only stored; the new color appears at the next setMarked or toggle.
	 */
	public void setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
	}

	public void setText(String text) {
		this.text.setText(text);
	}
}
