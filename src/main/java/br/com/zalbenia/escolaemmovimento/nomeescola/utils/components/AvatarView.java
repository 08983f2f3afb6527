/*
 * Compound view that shows a default avatar built from a first and last name. setNames caches the
 * names and redraws through ImageUtils only when they change.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

public class AvatarView extends FrameLayout {

	private ImageView avatarImage;
	private TextView nameText;

	private String firstName;
	private String lastName;

	public AvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs, -1, -1);
	}

	private void initViews(Context context, final AttributeSet attrs, int defStyleAttr, final int defStyleRes) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater != null) {
			inflater.inflate(R.layout.avatar_view, this, true);

			// Children are taken by position in avatar_view, so index 0 must be the ImageView and
			// index 2 the TextView. If the inflater service is missing, both stay null.
			avatarImage = (ImageView) getChildAt(0);
			nameText = (TextView) getChildAt(2);
		}
	}

	public void setNames(final String firstName, final String lastName) {
		// A null name always forces a redraw. Otherwise it redraws only when either name differs
		// ignoring case, so passing the same names again in another case does nothing.
		if (firstName == null || !firstName.equalsIgnoreCase(this.firstName) || lastName == null || !lastName.equalsIgnoreCase(this.lastName)) {
			this.firstName = firstName;
			this.lastName = lastName;
			ImageUtils.showAvatarDefault(firstName, lastName, avatarImage, nameText, getContext());
		}
	}

}
