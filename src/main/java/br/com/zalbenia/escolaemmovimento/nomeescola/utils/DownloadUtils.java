/*
 * Blocks the calling thread until Glide has fetched the image at a URL into its cache; a failed
 * download surfaces as ExecutionException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutionException;

public final class DownloadUtils {

    private DownloadUtils() {
    }

    public static void preloadImage(Context context, String url) throws ExecutionException, InterruptedException {
        Glide.with(context).downloadOnly().load(url).submit().get();
    }
}
