/*
 * Glide bitmap transformation that hands each decoded bitmap to ImageUtils.toCircularBitmap to get
 * a centred circular crop.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleCropTransformation extends BitmapTransformation {

    /**
     * The pool and requested size are not used; the output side always equals the source's shorter
     * side.
     */
    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return ImageUtils.toCircularBitmap(toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // do nothing
    }
}
