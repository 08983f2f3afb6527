/*
 * Image helpers that load local and remote pictures into views, mostly through Glide, with
 * circular crops, placeholders and tinting. Several loaders return early when the context is null
 * and pass Glide a circular placeholder and error image. The avatar path runs showAvatarOrIcon,
 * then either showIconText for a font icon or showAvatarForUser, which picks a colour from
 * AppUtils and hands it to showInitialsAvatar. That method puts the name's first letter in a
 * TextView over a coloured round shape and hides the letter once the remote image loads. The tint
 * helpers mutate drawables before applying colour filters so shared resource state is not altered.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.RequestOptions;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class ImageUtils {
    /**
     * Decodes the resource synchronously on the calling thread, then crops it to a circle.
     */
    public static Bitmap loadCircularBitmap(Resources res, int source) {
        Bitmap confirmBitmap = BitmapFactory.decodeResource(res, source);
        return toCircularBitmap(confirmBitmap);
    }

    /**
     * The square side is the shorter source side, and srcRect takes that square from the centre: a
     * 200x100 source gives side 100 and source rect (50,0)-(150,100).
     */
    public static Bitmap toCircularBitmap(Bitmap source) {
        final int width;
        final int height;

        if (source.getWidth() > source.getHeight()) {
            width = source.getHeight();
            height = source.getHeight();
        }
        else {
            width = source.getWidth();
            height = source.getWidth();
        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        final Rect srcRect = new Rect((source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                (source.getWidth() - width) / 2 + width, (source.getHeight() - height) / 2 + height);

        int targetWidth = source.getWidth() > source.getHeight() ?
                source.getHeight() :
                source.getWidth();
        // Half the side is used as both the centre coordinates and the radius, so the circle
        // touches all four edges of the output.
        targetWidth = targetWidth / 2;

        paint.setAntiAlias(true);
        // The output starts fully transparent, so everything outside the circle stays transparent.
        canvas.drawARGB(0,  0,  0,  0);
        paint.setColor(0xff424242); // Cor do círculo
        canvas.drawCircle(targetWidth, targetWidth, targetWidth, paint);

        // SRC_IN keeps source pixels only where the circle was drawn, which cuts the centred
        // square to the circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, srcRect, new Rect(0, 0, width, height), paint);
        return output;
    }

    /**
     * Fills a same-size bitmap with the colour and draws the mask over it with default blending,
     * so the colour shows wherever the mask is transparent or translucent.
     */
    public static Bitmap tintBitmap(Bitmap maskBitmap, int color) {
        Bitmap outputBitmap =  Bitmap.createBitmap(maskBitmap.getWidth(),
                maskBitmap.getHeight(), maskBitmap.getConfig());
        Canvas canvas = new Canvas(outputBitmap);
        canvas.drawColor(color);
        canvas.drawBitmap(maskBitmap, 0, 0, null);
        return outputBitmap;
    }

    /**
     * Returns null when the resource cannot be loaded; MULTIPLY multiplies each channel by the
     * colour, so white areas take the full colour and black areas stay black.
     */
    public static Drawable getTintedDrawable(int resid, int color, Context context){
        Drawable drawable = ContextCompat.getDrawable(context,resid);
        if (drawable == null)
            return null;
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        return drawable;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null)
            return null;
        Drawable nDrawable = drawable.mutate();
        nDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        return nDrawable;
    }

    /**
     * The icon is painted as a white silhouette through AppUtils.applyColorMatrixTint; when the
     * drawable cannot be loaded, the view keeps its current image.
     */
    public static void setIconWithWhiteTint(Context context, ImageView iconImageView, int iconId) {
        Drawable drawableTopBar = AppUtils.applyColorMatrixTint(ContextCompat.getDrawable(context, iconId),
                ContextCompat.getColor(context, R.color.white));
        if (drawableTopBar != null) {
            iconImageView.setImageDrawable(drawableTopBar);
        }
    }

    /**
     * Loads the URL at a square size from action_bar_image_icon, then wraps the result in an
     * InsetDrawable with the border dimension on the top, right and bottom edges but none on the
     * left before passing it to the caller's target.
     */
    public static void loadCircularDrawable(Context context, String url, final SimpleTarget<Drawable> target) {

        Resources resources = context.getResources();
        int width = resources.getDimensionPixelSize(R.dimen.action_bar_image_icon);
        final int border = resources.getDimensionPixelSize(R.dimen.action_bar_image_icon_border);

        com.bumptech.glide.Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).transition(DrawableTransitionOptions.withCrossFade()).into(new SimpleTarget<Drawable>(width, width) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                InsetDrawable insetDrawable = new InsetDrawable(resource, 0, border, border, border);

                target.onResourceReady(insetDrawable, transition);
            }
        });
    }

    /**
     * The local resource is decoded and circled once here and used as both placeholder and error
     * image, so a failed load still shows a circular default.
     */
    public static void loadCircularPlaceholderImage(
            String imageUrl, ImageView imageView, int drawableId, Context context) {
        if (context == null) {
            return;
        }
        BitmapDrawable bitmapDrawableDefault =
                new BitmapDrawable(context.getResources(), loadCircularBitmap(context.getResources(), drawableId));

        RequestOptions options = new RequestOptions().dontAnimate().transform(new CircleCropTransformation()).placeholder(bitmapDrawableDefault).error(bitmapDrawableDefault);

        com.bumptech.glide.Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
    /**
     * Shorthand for loadImageOrHide with no circle crop, placeholder and error ids of 0, and the
     * default listener that clears the loading background.
     */
    public static void loadImage(String imageUrl, ImageView imageView, Context context) {
        loadImageOrHide(
                imageUrl,
                imageView,
                false, 0,
                0,
                context,
                null
        );
    }

    /**
     * The given drawable serves as both placeholder and error image, and the result is always
     * circle-cropped.
     */
    public static void loadImageWithPlaceholder(String imageUrl, ImageView imageView, Drawable placeholderImage, Context context) {
        if (context == null) return;

        RequestOptions options = new RequestOptions().dontAnimate().transform(new CircleCropTransformation()).placeholder(placeholderImage).error(placeholderImage);

        com.bumptech.glide.Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * An empty or null URL hides the view with GONE, so the layout collapses. Otherwise the view
     * is shown and given a loading background.
     */
    public static void loadImageOrHide(String imageUrl, ImageView imageView, boolean isCircle, int placeholderImageId, int errorImageId, Context context,com.bumptech.glide.request.RequestListener<Drawable> callback) {
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            // Ao passar o backgroud, significa que a imagem será baixada, e o trecho abaixo roda
            imageView.setBackgroundResource(br.com.eem.colegiovip.R.drawable.background_amazon_image_view);
            com.bumptech.glide.request.RequestListener<Drawable> listener = callback;
            if (listener == null){
                listener = new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        // Clearing the background once the image arrives removes the loading look;
                        // returning false lets Glide still set the image on the view. A
                        // caller-supplied listener replaces this one, so the background is then
                        // left in place unless that listener clears it.
                        imageView.setBackgroundResource(0);
                        return false;
                    }
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                };
            }
            // Both variants cache every stage on disk and use autoClone so the options object is
            // copied instead of changed if it is modified later; only the circle variant crops,
            // and only the other one turns off animation.
            RequestOptions options;
            if (isCircle){
                options = new RequestOptions()
                        .placeholder(placeholderImageId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .autoClone()
                        .error(errorImageId)
                        .circleCrop();
            } else {
                options = new RequestOptions()
                        .placeholder(placeholderImageId)
                        .error(errorImageId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .autoClone()
                        .dontAnimate();
            }

            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .apply(options)
                    .listener(listener)
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /* Carrega um icone, ao invés de uma imagem, ativando e colorindo o textview */
    public static void showIconText(String iconFont, TextView textView, int iconColor, Context context) {
        // Switches the TextView to the Font-Awesome font, then renders iconFont through
        // Html.fromHtml so HTML entities in it become the icon glyph.
        textView.setVisibility(View.VISIBLE);
        CalligraphyUtils.applyFontToTextView(context,textView,"fonts/Font-Awesome.ttf");
        textView.setTextColor(iconColor);
        textView.setText(Html.fromHtml(iconFont));
    }

    public static void showAvatarDefault(String imageUrl, String userName, ImageView imageView, TextView textView, Context context) {
        showAvatarForUser(imageUrl,userName,imageView,textView,false, context);
    }

    /**
     * With showPrimaryColor the current user's primary colour is used; otherwise the colour comes
     * from the palette entry picked by hashing userName, so the same name always gets the same
     * colour, and base_color_app covers a string that fails to parse.
     */
    public static void showAvatarForUser(String imageUrl, String userName, ImageView imageView, TextView textView, Boolean showPrimaryColor, Context context) {
        int color = showPrimaryColor ?
                AppUtils.getCurrentPrimaryColor(context) :
                AppUtils.parseColorOrDefault(context, AppUtils.pickPaletteColor(userName), R.color.base_color_app);
        showInitialsAvatar(imageUrl,userName,imageView,textView,color, context);
    }

    /* Carrega a inicial de um sujeito permitindo definir a cor de fundo */
    public static void showInitialsAvatar(String imageUrl, String userName, ImageView imageView, final TextView textView, Integer avatarColor, Context context){
        // The first character is shown as it is, without changing case. The roundedbutton drawable
        // must be a GradientDrawable for the cast to succeed. It is recoloured and used as both
        // placeholder and error, so while loading or after a failure the coloured circle and the
        // letter stay visible.
        if (context == null) {
            return;
        }

        if (!TextUtils.isEmpty(userName)) {
            textView.setText(String.valueOf(userName.charAt(0)));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context,R.drawable.roundedbutton);
        if (drawable != null){
            ((GradientDrawable) drawable.mutate()).setColor(avatarColor);
            RequestOptions options = new RequestOptions().transform(new CircleCropTransformation()).placeholder(drawable).error(drawable);
            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            // Hiding the initial only when an image actually arrives keeps the
                            // letter visible over the coloured circle on failure or when there is
                            // no URL.
                            textView.setVisibility(View.GONE);
                            return false;
                        }
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            return ;
        }
    }

    /**
     * Resets all three views first so text, image and background from a previous bind do not
     * linger. An empty URL shows the font icon in the TextView; otherwise the avatar uses the
     * primary colour.
     */
    public static void showAvatarOrIcon(String imageUrl, String iconFont, String userName, ImageView imageView, TextView textView, View v, int iconColor, Context context){
            v.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            CalligraphyUtils.applyFontToTextView(context,textView,"fonts/Roboto-Medium.ttf");
            textView.setText("");
            imageView.setImageResource(0);
            imageView.setBackgroundResource(0);
            if (TextUtils.isEmpty(imageUrl)) {
                showIconText(iconFont,textView,iconColor, context);
            } else {
                showAvatarForUser(imageUrl, userName,imageView, textView,true, context);
            }
    }

    /* Decodifica um drawable para bitmap */
    public static Bitmap decodeBitmap(Resources res, int resourceId){
        // BitmapFactory returns null when the resource cannot be decoded as a bitmap.
        return BitmapFactory.decodeResource(res, resourceId);
    }

    /* Colore o drawable, permitindo definir a cor */
    public static Drawable tintDrawableSrcAtop(Drawable drawable, int color) {
        // SRC_ATOP paints the colour only over the drawable's non-transparent pixels, giving a
        // solid silhouette that keeps the original alpha; null input returns null.
        if (drawable != null){
            Drawable nDrawable = drawable.mutate();
            nDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            return nDrawable;
        } else {
            return null;
        }
    }

    /**
     * errorImageId is used as both the placeholder and the error image, and the result is
     * circle-cropped.
     */
    public static void loadCircularImageNoPlaceholder(String url, final ImageView toFill, int errorImageId, Context context) {
        if (context == null) {
            return;
        }
        RequestOptions options = new RequestOptions().dontAnimate().transform(new CircleCropTransformation()).placeholder(errorImageId).
                error(errorImageId);

        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(toFill);
    }
}
