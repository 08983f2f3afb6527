/*
 * Builds a vertical compound view from XML: the constructor inflates a layout into this
 * LinearLayout and reads the styled attributes once. It then pushes them into a description label,
 * an optional tinted background image and a rotatable foreground image, and exposes no method to
 * change them later.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.AttrResources.StyleableAttrs;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

public class CustomChooserButton extends LinearLayout {
    private TextView descriptionView;
    private ImageView backgroundImage;
    private ImageView image;

    public CustomChooserButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.file_chooser_button, this, true);

        // Values are read by index from StyleableAttrs.CustomChooserButton, and each getter falls
        // back to its default (null, gray or 0) when the XML omits the attribute.
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.CustomChooserButton, 0, 0);

        String string = attributes.getString(1);
        Drawable drawable = attributes.getDrawable(0);
        int backgroundImageColor = attributes.getColor(4, ContextCompat.getColor(context, R.color.gray));
        Drawable backgroundDrawable = attributes.getDrawable(3);
        Integer rotation = attributes.getInteger(2, 0);

        // Recycling here works because every needed value has already been copied into locals, so
        // the TypedArray is not read again.
        attributes.recycle();

        setOrientation(VERTICAL);

        descriptionView = findViewById(R.id.file_choose_description);
        backgroundImage = findViewById(R.id.file_choose_image_background);
        image = findViewById(R.id.file_choose_image);

        descriptionView.setText(string);

        // Without a background drawable, the background ImageView keeps what the layout gives it
        // and the tint color goes unused.
        if ( backgroundDrawable != null ){
            Drawable tintedDrawable = ImageUtils.tintDrawable(backgroundDrawable, backgroundImageColor);
            backgroundImage.setImageDrawable(tintedDrawable);
        }

        // Rotation is in degrees, so an attribute value of 90 turns the icon a quarter turn, and
        // the default 0 leaves it upright.
        image.setRotation(rotation);
        image.setImageDrawable(drawable);
    }
}
