package br.com.zalbenia.escolaemmovimento.nomeescola.utils.image;

import android.graphics.Bitmap;

import com.b.a.c.d.a.e_2;

import java.security.MessageDigest;

public class CircleCropTransformation extends e_2 {

    @Override
    protected Bitmap a(com.b.a.c.b.a.e_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return ImageUtils.toCircularBitmap(toTransform);
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // do nothing
    }
}
