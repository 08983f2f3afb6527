/*
 * Owns a single ExoPlayer instance for a video screen and carries the window index, position and
 * play-when-ready flag across player releases and saved instance state. The expected order is
 * restoreState, then start, then saveState and release as the screen goes away. start seeks to
 * whatever the three fields hold, so a restored or previously released position resumes. The media
 * is streamed over HTTP from the file descriptor's URL.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.video;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * Creates the player of the video screen, keeps its position across restarts and releases it.
 */
public class PlaybackController {

    /**
     * Keys under which saveState writes and restoreState reads the three playback fields.
     */
    private static final String KEY_WINDOW = "PLAYBACK_WINDOW";
    private static final String KEY_POSITION = "PLAYBACK_POSITION";
    private static final String KEY_PLAY_WHEN_READY = "PLAYBACK_PLAY_WHEN_READY";

    private SimpleExoPlayer player;
    private int currentWindow;
    private long playbackPosition;
    /**
     * Starts true so that a first playback with no saved state begins playing once ready.
     */
    private boolean playWhenReady = true;

    public void start(Context context, PlayerView playerView, FileDescriptor fileDescriptor, Player.EventListener listener) {
        // A second start while a player exists is ignored, so only one player is created until
        // release.
        if (player != null || fileDescriptor == null) return;

        player = ExoPlayerFactory.newSimpleInstance(context);
        playerView.setPlayer(player);
        player.addListener(listener);
        player.setPlayWhenReady(playWhenReady);
        // Seeking before prepare, and passing false for both reset flags, keeps this position
        // instead of starting at zero. For example, a saved window 0 at 42000 ms resumes at 42
        // seconds.
        player.seekTo(currentWindow, playbackPosition);
        player.prepare(buildMediaSource(context, Uri.parse(fileDescriptor.getFileUrl())), false, false);
    }

    public void release(Player.EventListener listener) {
        if (player == null) return;

        // Read from the player before it is released, because the values are gone afterwards.
        keepPosition();
        player.removeListener(listener);
        player.release();
        player = null;
    }

    public void saveState(Bundle outState) {
        // With a live player the fields are refreshed first; otherwise the values kept by the last
        // release are written.
        if (player != null) keepPosition();

        outState.putInt(KEY_WINDOW, currentWindow);
        outState.putLong(KEY_POSITION, playbackPosition);
        outState.putBoolean(KEY_PLAY_WHEN_READY, playWhenReady);
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;

        // Missing keys fall back to the start of the first window with playback on.
        currentWindow = savedInstanceState.getInt(KEY_WINDOW, 0);
        playbackPosition = savedInstanceState.getLong(KEY_POSITION, 0);
        playWhenReady = savedInstanceState.getBoolean(KEY_PLAY_WHEN_READY, true);
    }

    private void keepPosition() {
        currentWindow = player.getCurrentWindowIndex();
        playbackPosition = player.getCurrentPosition();
        playWhenReady = player.getPlayWhenReady();
    }

    private MediaSource buildMediaSource(Context context, Uri uri) {
        // The user agent is built from the app name string, and the media is fetched over HTTP and
        // extracted as a single progressive file.
        DefaultHttpDataSourceFactory dataSourceFactory =
            new DefaultHttpDataSourceFactory(Util.getUserAgent(context, context.getString(R.string.app_name)));
        return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }
}
