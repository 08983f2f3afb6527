/*
 * EditText wrapped with a leading icon and a trailing clear image, configured from XML attributes.
 * initView reads the attributes, picks the child views by position, then applies colors, input
 * type, hint, icon and length limit. A boolean attribute chooses whether the icon is a font glyph
 * drawn into a TextView or a tinted drawable. iconColor is shared by the icon, the clear image and
 * later icon changes.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.AttrResources;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

public class IconCompoundEditText extends RelativeLayout implements TextWatcher {

	private TextView fontIcon;
	private ImageView iconImage;
	private EditText editText;
	private ImageView clearButton;
	private Drawable clearDrawable;
	private Drawable iconDrawable;

	private int iconColor;

	public IconCompoundEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.compound_edit_text, this, true);

		// Attributes are read by index into the IconCompoundEditText styleable array, so these
		// indices must follow that array's order. The order is 0 max length, 1 input type, 2 hint
		// color, 3 hint, 4 icon color, 5 icon text, 6 drawable, 7 image flag and 8 text color.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrResources.StyleableAttrs.IconCompoundEditText, 0, 0);

		String iconAwesome = typedArray.getString(5);
		iconColor = typedArray.getColor(4, ContextCompat.getColor(context, R.color.white));
		String editHint = typedArray.getString(3);
		boolean isImageIcon = typedArray.getBoolean(7, false);
		iconDrawable = (Drawable) typedArray.getDrawable(6);
		int inputType = typedArray.getInt(1, 0);
		int maxLenght = typedArray.getInt(0, -1);
		int textColor = typedArray.getColor(8, ContextCompat.getColor(context, R.color.white));
		int hintTextColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.WhiteSmoke));

		// Every value is copied out above, so the array can be recycled before the views are
		// configured.
		typedArray.recycle();

		// Relies on the compound_edit_text layout order: first a FrameLayout holding the glyph
		// TextView and the ImageView, then the EditText, then the clear image.
		FrameLayout frame = (FrameLayout) getChildAt(0);
		fontIcon = (TextView) frame.getChildAt(0);
		iconImage = (ImageView) frame.getChildAt(1);
		editText = (EditText) getChildAt(1);
		clearButton = (ImageView) getChildAt(2);

		editText.setTextColor(textColor);
		editText.setHintTextColor(hintTextColor);
		editText.addTextChangedListener(this);

		// An input type of 0 (TYPE_NULL) is the default when the attribute is absent, and in that
		// case the layout's own input type is kept.
		if (inputType != EditorInfo.TYPE_NULL) {
			editText.setInputType(inputType);
		}
		if (isImageIcon) {
			fontIcon.setVisibility(View.GONE);
			iconImage.setVisibility(View.VISIBLE);
			if(iconDrawable != null) {
				iconImage.setImageDrawable(ImageUtils.tintDrawableSrcAtop(iconDrawable, iconColor));
			}
		} else {
			ImageUtils.showIconText(iconAwesome, fontIcon, iconColor, context);
		}

		if (!TextUtils.isEmpty(editHint)) {
			editText.setHint(editHint);
		}

		clearButton.setImageDrawable(ImageUtils.tintDrawableSrcAtop(clearDrawable, iconColor));

		// The default of -1 means no limit. setFilters replaces any filters the EditText already
		// had, so a limit of 5 leaves exactly one LengthFilter of 5.
		if (maxLenght > 0 ) {
			InputFilter[] filterArray = new InputFilter[1];
			filterArray[0] = new InputFilter.LengthFilter(maxLenght);
			editText.setFilters(filterArray);
		}
	}


	public void clearText() {
		editText.setText("");
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public EditText getEditText() {
		return editText;
	}

	public String getEdtTextValue() {
		return editText.getText().toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (AppUtils.isNotEmpty(editText.getText().toString()) ) {
			clearButton.setVisibility(View.GONE);
		}
	}

	public void setError(CharSequence error) {
		clearButton.setVisibility(View.GONE);
		editText.setError(error);
	}

	/**
	 * Loads the glyph text from a string resource and draws it with the current iconColor.
	 */
	public void setFontAwesomeIcon(int resourceIdIcon){
		Context c = fontIcon.getContext();
		String icon = c.getResources().getString(resourceIdIcon);

		ImageUtils.showIconText(icon, fontIcon, iconColor, c);
	}

	public void setHintTextColor (int color) {
		editText.setHintTextColor(color);
	}

	/**
	 * Does nothing when no drawable icon was set. In glyph mode iconColor therefore stays
	 * unchanged, and setFontAwesomeIcon keeps using the old color.
	 */
	public void setIconColor(int color) {
		if(iconDrawable != null) {
			this.iconColor = color;
			iconImage.setImageDrawable(ImageUtils.tintDrawableSrcAtop(iconDrawable, color));
			ImageViewCompat.setImageTintList(clearButton, ColorStateList.valueOf(color));
		}
	}

	public void setTextColor (int color) {
		editText.setTextColor(color);
	}

}
