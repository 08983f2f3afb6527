/*
 * Fills menu and avatar views from item data. For a menu item, a Font Awesome glyph shown in the
 * title wins over a drawable icon. For an avatar, the views are first shown and cleared, then
 * filled in priority order: initials as text, then a URL image. When both are empty, a fallback is
 * chosen by the obrigatorio mode string, then a text resource, then a tinted drawable.
 * bindAvatarDefault takes the same path with the navigation icon color.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class MenuItemBinder {

    public static void bindMenuItem(MenuItem item, ImageView icon, TextView title, Context context) {
        bindMenuItem(item, icon, title, false, context);
    }

    public static void bindMenuItem(MenuItem item, ImageView icon, TextView title, boolean useTint, Context context) {
        // With no glyph the title is left as it is, and a drawable id of 0 or less leaves the icon
        // unchanged.
        if (TextUtils.isEmpty(item.getFontAwesomeIcon())) {
            if (item.getDrawableId() > 0) {
                if(useTint) {
                    icon.setImageDrawable(ImageUtils.getTintedDrawable(item.getDrawableId(),
                                    AppUtils.getCurrentPrimaryColor(context), context));
                } else {
                    icon.setImageResource(item.getDrawableId());
                }

            }
        } else {
            // The glyph goes into the title TextView, not the icon, so the title's font is
            // switched to Font Awesome before the HTML-decoded glyph is set.
            CalligraphyUtils.applyFontToTextView(context, title, "fonts/Font-Awesome.ttf");
            title.setText(Html.fromHtml(item.getFontAwesomeIcon()));
        }
    }

    public static void bindAvatar(String url, String initials, String anTitle, String obrigatorio,
                                  int anDrawableId, int anTextResId, ImageView imageView, TextView ivIconProfile,
                                  View labelContainer, int color, Context context) {
        // Resets visibility, font, text color, text, image and background first, so nothing from
        // an earlier bind on the same views remains before one branch below fills them.
        labelContainer.setVisibility(View.VISIBLE);
        ivIconProfile.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);

        CalligraphyUtils.applyFontToTextView(context, ivIconProfile, "fonts/Roboto-Medium.ttf");
        ivIconProfile.setTextColor(ContextCompat.getColor(context, R.color.white));
        ivIconProfile.setText("");
        imageView.setImageResource(0);
        imageView.setBackgroundResource(0);


        if (TextUtils.isEmpty(initials) && TextUtils.isEmpty(url)) {


            // Compared case-insensitively; INVISIBLE hides the label but keeps its layout space.
            if ("NADA".equalsIgnoreCase(obrigatorio)) {
                labelContainer.setVisibility(View.INVISIBLE);
            } else if ("LETRA".equalsIgnoreCase(obrigatorio)) {

                // mutate() gives this drawable its own state, so recoloring it does not change
                // other uses of roundedbutton; the cast requires that resource to be a
                // GradientDrawable. The color is picked from the palette using anTitle, with
                // base_color_app as the fallback.
                final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.roundedbutton).mutate();
                ((GradientDrawable) drawable).setColor(AppUtils.parseColorOrDefault(context, AppUtils.pickPaletteColor(anTitle), R.color.base_color_app));

                imageView.setImageDrawable(drawable);

                if (TextUtils.isEmpty(anTitle)) {
                    ivIconProfile.setVisibility(View.GONE);
                } else {
                    // Shows only the first character, e.g. "Escola" gives "E".
                    ivIconProfile.setText(String.valueOf(anTitle.charAt(0)));
                    ivIconProfile.setVisibility(View.VISIBLE);
                }

            } else if (anTextResId > 0) {
                ImageUtils.showIconText(context.getResources().getString(anTextResId), ivIconProfile, color, context);

            } else if (anDrawableId > 0) {
                imageView.setImageDrawable(ImageUtils.getTintedDrawable(anDrawableId, color, context));
            }
        } else {
            // Initials take priority over the URL; when they are shown as text, the image view is
            // removed with GONE.
            if (TextUtils.isEmpty(initials)) {
                ImageUtils.showAvatarForUser(url, anTitle, imageView, ivIconProfile, true, context);
            } else {
                ImageUtils.showIconText(initials, ivIconProfile, color, context);
                imageView.setVisibility(View.GONE);
            }
        }
    }

    public static void bindAvatarDefault(String url, String initials, String anTitle,
                                         String obrigatorio, int anDrawableId, int anTextResId,
                                         ImageView imageView, TextView ivIconProfile, View labelContainer, Context context){
        bindAvatar(url, initials, anTitle, obrigatorio, anDrawableId, anTextResId, imageView, ivIconProfile, labelContainer, ContextCompat.getColor(context, R.color.navigation_icon), context);
    }
}
