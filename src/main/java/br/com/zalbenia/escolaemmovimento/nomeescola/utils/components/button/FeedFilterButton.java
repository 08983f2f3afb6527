/*
 * Builds one circular filter chip for a client in a feed filter row. createView inflates the
 * layout, binds the views and draws the label and image, and setState later switches between the
 * selected and unselected looks. refresh is the shared painter: it picks a ring drawable and text
 * color from the selection flag, then shows either a gender-based placeholder icon or the client's
 * remote image. createView must run before setState, because refresh reads the views and client
 * that createView assigns.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

public class FeedFilterButton extends FrameLayout {
	private ImageView image;
	private TextView text;
	private ImageView stroke;
	/**
	 * A boxed flag set to false in createView; refresh unboxes it, so it has to be assigned before
	 * the first refresh.
	 */
	private Boolean selected;
	private Context context;
	/**
	 * Cleared after the first remote image load, so later refreshes only flip visibility instead
	 * of requesting the URL again.
	 */
	private boolean imagePending = true;
	private GradientDrawable selectedStroke;
	private GradientDrawable unselectedStroke;
	private ImageView placeholder;
	private Client client;

	/**
	 * Only stores the context; no child view exists until createView is called.
	 */
	public FeedFilterButton(Context context) {
		super(context);
		this.context = context;
	}

	private void refresh() {
		Client client = getClient();

		if (this.selected) {
			stroke.setImageDrawable(getSelectedCircularStroke());
			text.setTextColor(AppUtils.getCurrentPrimaryColor(context));
		} else {
			text.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.feed_child_filter_text));
			stroke.setImageDrawable(getUnSelectedCircularStroke());
		}

		int filterImageRes;

		// A client id of "0" or a blank gender yields the combined icon, gender "F" yields the
		// female icon, and any other non-empty value, such as "M", yields the male icon.
		if (client.getId().equals("0")
				|| TextUtils.isEmpty(client.getGender())) {
			filterImageRes = R.drawable.ic_filter_all_48dp;
		} else if (client.getGender().equals("F")) {
			filterImageRes = R.drawable.ic_filter_fem_48dp;
		} else {
			filterImageRes = R.drawable.ic_filter_male_48dp;
		}

		// The chosen icon is tinted with the current primary color and serves both as the
		// placeholder and as the fallback while the remote image loads.
		Drawable defaultImage = ImageUtils.getTintedDrawable(
				filterImageRes,
				AppUtils.getCurrentPrimaryColor(context),
				getContext());

		if (TextUtils.isEmpty(this.client.getImageUrl())) {
			placeholder.setImageDrawable(defaultImage);
			placeholder.setVisibility(VISIBLE);
			image.setVisibility(GONE);
		} else {
			placeholder.setVisibility(GONE);
			image.setVisibility(VISIBLE);

			if (imagePending) {
				ImageUtils.loadImageWithPlaceholder(this.client.getImageUrl(),
						image, defaultImage, context);
				imagePending = false;
			}
		}
	}

	private void updateLabel(Client client) {
		if (client == null) {
			return;
		}
		// Id "0" shows the general label from resources. Other clients show their short name, or
		// their full name when the short name is null or empty, and an empty string when that name
		// is empty too.
		if (client.getId().compareTo("0") == 0) {
			text.setText(getResources().getString(R.string.feed_fragment_general_button));
		} else {
			String name;

			if ( AppUtils.isNullOrEmpty(getClient().getShortName()) ){
				name = getClient().getName();
			} else{
				name = getClient().getShortName();
			}

			text.setText(TextUtils.isEmpty(name) ? "" : name);
		}
	}

	public View createView(Client client) {
		this.client = client;

		// Inflated with a null parent and then added by hand, so the returned view is also a child
		// of this FrameLayout.
		View inflatedView = inflate(context,
				R.layout.feed_filter_custom_button, null);

		addView(inflatedView);

		Typeface typeface = Typeface.createFromAsset(context.getAssets(),
				"fonts/Roboto-Bold.ttf");

		image = inflatedView.findViewById(R.id.feed_filter_button_image);
		text = inflatedView.findViewById(R.id.feed_filter_button_text);
		stroke = inflatedView.findViewById(R.id.feed_filter_stroke);
		placeholder = inflatedView.findViewById(R.id.feed_filter_placeholder);


		text.setTypeface(typeface);

		selected = false;

		updateLabel(this.client);
		refresh();
		return inflatedView;
	}

	public Client getClient() {
		return client;
	}

	/**
	 * Built on the first call and then cached: a transparent oval 54dp across with a 2dp ring in
	 * the primary color read at that moment.
	 */
	public Drawable getSelectedCircularStroke() {
		if (this.selectedStroke == null) {
			this.selectedStroke = new GradientDrawable();
			this.selectedStroke.setShape(GradientDrawable.OVAL);
			this.selectedStroke.setColor(ContextCompat.getColor(context,
                    R.color.transparent));
			this.selectedStroke.setStroke(
					AppUtils.dpToPx(context.getResources(), 2),
					AppUtils.getCurrentPrimaryColor(context));

			this.selectedStroke.setSize(
					AppUtils.dpToPx(context.getResources(), 54),
					AppUtils.dpToPx(context.getResources(), 54));
		}
		return this.selectedStroke;
	}

	/**
	 * A cached oval like the selected one, but with a 1dp ring in the filter text color.
	 */
	public Drawable getUnSelectedCircularStroke() {
		if (this.unselectedStroke == null) {
			this.unselectedStroke = new GradientDrawable();
			this.unselectedStroke.setShape(GradientDrawable.OVAL);
			this.unselectedStroke.setColor(ContextCompat.getColor(context,
                    R.color.transparent));
			this.unselectedStroke.setStroke(AppUtils.dpToPx(
					context.getResources(), 1), ContextCompat.getColor(
                    context, R.color.feed_child_filter_text));
			this.unselectedStroke.setSize(
					AppUtils.dpToPx(context.getResources(), 54),
					AppUtils.dpToPx(context.getResources(), 54));
		}
		return this.unselectedStroke;
	}

	/**
	 * Repaints at once through refresh; a remote image that has already been loaded is not
	 * requested again.
	 */
	public void setState(Boolean selected) {
		this.selected = selected;
		refresh();
	}
}
