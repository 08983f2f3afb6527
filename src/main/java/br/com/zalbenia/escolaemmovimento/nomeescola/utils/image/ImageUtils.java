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

import com.b.a.c.b.i;
import com.b.a.c.b.p;
import com.b.a.c.d.c.c_2;
import com.b.a.g.a.f_2;
import com.b.a.g.a.h;
import com.b.a.g.b.d_2;
import com.b.a.g.g_2;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class ImageUtils {
    public static Bitmap loadCircularBitmap(Resources res, int source) {
        Bitmap confirmBitmap = BitmapFactory.decodeResource(res, source);
        return toCircularBitmap(confirmBitmap);
    }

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

        final Rect srcRect = new Rect(0, 0, source.getWidth(), source.getHeight());

        int targetWidth = source.getWidth() > source.getHeight() ?
                source.getHeight() :
                source.getWidth();
        targetWidth = targetWidth / 2;

        paint.setAntiAlias(true);
        canvas.drawARGB(0,  0,  0,  0);
        paint.setColor(0xff424242); // Cor do círculo
        canvas.drawCircle(targetWidth, targetWidth, targetWidth, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, srcRect, srcRect, paint);
        return output;
    }

    public static Bitmap tintBitmap(Bitmap maskBitmap, int color) {
        Bitmap outputBitmap =  Bitmap.createBitmap(maskBitmap.getWidth(),
                maskBitmap.getHeight(), maskBitmap.getConfig());
        Canvas canvas = new Canvas(outputBitmap);
        canvas.drawColor(color);
        canvas.drawBitmap(maskBitmap, 0, 0, null);
        return outputBitmap;
    }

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

    public static void setIconWithWhiteTint(Context context, ImageView iconImageView, int iconId) {
        Drawable drawableTopBar = AppUtils.applyColorMatrixTint(ContextCompat.getDrawable(context, iconId),
                ContextCompat.getColor(context, R.color.white));
        if (drawableTopBar != null) {
            iconImageView.setImageDrawable(drawableTopBar);
        }
    }

    public static void loadCircularDrawable(Context context, String url, final f_2<Drawable> target) {

        Resources resources = context.getResources();
        int width = resources.getDimensionPixelSize(R.dimen.action_bar_image_icon);
        final int border = resources.getDimensionPixelSize(R.dimen.action_bar_image_icon_border);

        com.b.a.c_2.b(context).a(url).a(g_2.a()).a(c_2.c()).a(new f_2<Drawable>(width, width) {
            @Override
            public void a(Drawable resource, d_2<? super Drawable> transition) {

                InsetDrawable insetDrawable = new InsetDrawable(resource, 0, border, border, border);

                target.a(insetDrawable, transition);
            }
        });
    }

    public static void loadCircularPlaceholderImage(
            String imageUrl, ImageView imageView, int drawableId, Context context) {
        if (context == null) {
            return;
        }
        BitmapDrawable bitmapDrawableDefault =
                new BitmapDrawable(context.getResources(), loadCircularBitmap(context.getResources(), drawableId));

        g_2 options = new g_2().i().a(new CircleCropTransformation()).a(bitmapDrawableDefault).b(bitmapDrawableDefault);

        com.b.a.c_2.b(context)
                .a(imageUrl)
                .a(options)
                .a(c_2.c())
                .a(imageView);
    }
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

    public static void loadImageWithPlaceholder(String imageUrl, ImageView imageView, Drawable placeholderImage, Context context) {
        if (context == null) return;

        g_2 options = new g_2().i().a(new CircleCropTransformation()).a(placeholderImage).b(placeholderImage);

        com.b.a.c_2.b(context)
                .a(imageUrl)
                .a(options)
                .a(c_2.c())
                .a(imageView);
    }

    public static void loadImageOrHide(String imageUrl, ImageView imageView, boolean isCircle, int placeholderImageId, int errorImageId, Context context,com.b.a.g.f_2<Drawable> callback) {
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            // Ao passar o backgroud, significa que a imagem será baixada, e o trecho abaixo roda
            imageView.setBackgroundResource(br.com.eem.colegiovip.R.drawable.background_amazon_image_view);
            com.b.a.g.f_2<Drawable> listener = callback;
            if (listener == null){
                listener = new com.b.a.g.f_2<Drawable>() {
                    @Override
                    public boolean a(Drawable resource, Object model, h<Drawable> target, com.b.a.c.a_2 dataSource, boolean isFirstResource) {
                        imageView.setBackgroundResource(0);
                        return false;
                    }
                    @Override
                    public boolean a(p e, Object model, h<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                };
            }
            g_2 options;
            if (isCircle){
                options = new g_2()
                        .a(placeholderImageId)
                        .b(i.a)
                        .k()
                        .b(errorImageId)
                        .g();
            } else {
                options = new g_2()
                        .a(placeholderImageId)
                        .b(errorImageId)
                        .b(i.a)
                        .k()
                        .i();
            }

            com.b.a.c_2.b(context)
                    .a(imageUrl)
                    .a(options)
                    .a(listener)
                    .a(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /* Carrega um icone, ao invés de uma imagem, ativando e colorindo o textview */
    public static void showIconText(String iconFont, TextView textView, int iconColor, Context context) {
        textView.setVisibility(View.VISIBLE);
        CalligraphyUtils.applyFontToTextView(context,textView,"fonts/Font-Awesome.ttf");
        textView.setTextColor(iconColor);
        textView.setText(Html.fromHtml(iconFont));
    }

    public static void showAvatarDefault(String imageUrl, String userName, ImageView imageView, TextView textView, Context context) {
        showAvatarForUser(imageUrl,userName,imageView,textView,false, context);
    }

    public static void showAvatarForUser(String imageUrl, String userName, ImageView imageView, TextView textView, Boolean showPrimaryColor, Context context) {
        int color = showPrimaryColor ?
                AppUtils.getCurrentPrimaryColor(context) :
                AppUtils.parseColorOrDefault(context, AppUtils.pickPaletteColor(userName), R.color.base_color_app);
        showInitialsAvatar(imageUrl,userName,imageView,textView,color, context);
    }

    /* Carrega a inicial de um sujeito permitindo definir a cor de fundo */
    public static void showInitialsAvatar(String imageUrl, String userName, ImageView imageView, final TextView textView, Integer avatarColor, Context context){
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
            drawable.setColor(avatarColor);
            g_2 options = new g_2().a(new CircleCropTransformation()).a(drawable).b(drawable);
            com.b.a.c_2.b(context)
                    .a(imageUrl)
                    .a(options)
                    .a(c_2.c())
                    .a(new com.b.a.g.f_2<Drawable>() {
                        @Override
                        public boolean a(Drawable resource, Object model, h<Drawable> target, com.b.a.c.a_2 dataSource, boolean isFirstResource) {
                            textView.setVisibility(View.GONE);
                            return false;
                        }
                        @Override
                        public boolean a(p e, Object model, h<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .a(imageView);
        } else {
            return ;
        }
    }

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
        return BitmapFactory.decodeResource(res, resourceId);
    }

    /* Colore o drawable, permitindo definir a cor */
    public static Drawable tintDrawableSrcAtop(Drawable drawable, int color) {
        if (drawable != null){
            Drawable nDrawable = drawable.mutate();
            nDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            return nDrawable;
        } else {
            return null;
        }
    }

    public static void loadCircularImageNoPlaceholder(String url, final ImageView toFill, int errorImageId, Context context) {
        if (context == null) {
            return;
        }
        g_2 options = new g_2().i().a(new CircleCropTransformation()).a(errorImageId).
                b(errorImageId);

        com.b.a.c_2.b(context)
                .a(url)
                .a(options)
                .a(c_2.c())
                .a(toFill);
    }
}
