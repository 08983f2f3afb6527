/*
 * Routes a video attachment through two static entry points. One opens the in-app video screen
 * through a generic fragment-hosting activity; the other hands a YouTube link to an app that
 * handles the vnd.youtube scheme. Both ignore calls with a null activity or file.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.video;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.SimpleFragmentActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import org.parceler.Parcels;

/**
 * Opens a video attachment: hosted videos in the video screen, YouTube links in the YouTube app or the browser.
 */
public final class VideoPlayback {

    /**
     * Name the hosting activity uses to pick the fragment. The file travels in the bundle under
     * EXTRA_FILE_DESCRIPTOR, wrapped by Parceler.
     */
    public static final String FRAGMENT_NAME = "VideoPlayerFragment";
    public static final String EXTRA_FILE_DESCRIPTOR = "EXTRA_FILE_DESCRIPTOR";

    private VideoPlayback() {
    }

    public static void openVideo(Activity activity, FileDescriptor file) {
        if (activity == null || file == null) return;

        Bundle data = new Bundle();
        data.putParcelable(EXTRA_FILE_DESCRIPTOR, Parcels.wrap(file));
        SimpleFragmentActivity.start(activity, data, FRAGMENT_NAME, false);
    }

    public static void openYoutubeVideo(Activity activity, FileDescriptor file) {
        if (activity == null || file == null) return;

        // Only the id goes into the app URI; the full URL is kept for the fallback.
        String videoId = AppUtils.extractYoutubeId(file.getFileUrl());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId)));
        } catch (ActivityNotFoundException e) {
            AppUtils.openUrlDefault(activity, file.getFileUrl());
        }
    }
}
