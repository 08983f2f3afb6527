/*
 * Plays a video described by a FileDescriptor that newInstance wraps with Parceler into the
 * fragment's arguments and onCreateView unwraps. onCreateView also creates the PlaybackController
 * and restores its saved state. Playback is started and released in onStart/onStop on SDK versions
 * above 23, or in onResume/onPause on 23 and below, so exactly one of the two pairs runs. The host
 * activity must implement PlayerListener; it is told when the player controls appear or disappear,
 * and the system bars are switched with them. A single PlaybackStateListener drives the progress
 * bar and the keep-screen-on flag.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import br.com.eem.colegiovip.R
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.Player
import org.parceler.Parcels

class VideoPlayerFragment : BaseFragment() {

    /**
     * Set from the host activity in onAttach and cleared in onDetach; ControllerVisibilityHandler
     * keeps the value it had when onCreateView ran.
     */
    private var playerListener: PlayerListener? = null
    /**
     * Nullable because getArguments() may return null.
     */
    private var fileDescriptor: FileDescriptor? = null
    private lateinit var videoPlayerManager: PlaybackController
    private lateinit var playerView: PlayerView
    private lateinit var progressBar: ProgressBar
    private lateinit var mActivity: Activity

    /**
     * Created lazily by getPlaybackListener so that start and release always receive the same
     * instance.
     */
    private var playbackListener: PlaybackStateListener? = null

    interface PlayerListener {

        fun onControlsShown()

        fun onControlsHidden()
    }

    /**
     * Ties the system bars to controller visibility: visible controls keep only stable layout and
     * sticky immersive flags, so the bars can show, while hidden controls go fullscreen with
     * navigation hidden.
     */
    private class ControllerVisibilityHandler(
        private val playerView: PlayerView?,
        private val listener: PlayerListener?
    ) : PlayerControlView.VisibilityListener {

        override fun onVisibilityChange(visibility: Int) {
            if (visibility == View.VISIBLE) {
                playerView?.let { view ->
                    view.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                listener?.onControlsShown()
            } else {
                playerView?.let { view ->
                    view.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                }
                listener?.onControlsHidden()
            }
        }
    }

    /**
     * Shows the buffering spinner and holds the screen on while media is loading or playing.
     */
    private class PlaybackStateListener(
        private val progressBar: ProgressBar,
        private val activity: Activity
    ) : Player.EventListener {

        private var windowActivity = activity

        // Playback states: 1 idle, 2 buffering, 3 ready, 4 ended
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            // For example, state 2 shows the spinner and keeps the screen on, 3 hides it and keeps
            // the screen on, and 1 or 4 hides it and lets the screen turn off; other values change
            // nothing.
            when (playbackState) {
                2 -> {
                    progressBar.visibility = View.VISIBLE
                    setKeepScreenOn(true)
                }
                4, 1 -> {
                    progressBar.visibility = View.GONE
                    setKeepScreenOn(false)
                }
                3 -> {
                    progressBar.visibility = View.GONE
                    setKeepScreenOn(true)
                }
            }
        }

        private fun setKeepScreenOn(bool: Boolean) {
            if (bool) {
                // Clearing before adding still leaves the flag set in the end.
                windowActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                windowActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                windowActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

    }


    /**
     * Requires progressBar (from onCreateView) and mActivity (from onAttach) to be initialised,
     * which holds by the time onStart or onResume calls this.
     */
    private fun getPlaybackListener(): Player.EventListener{
        if( playbackListener == null)
            playbackListener = PlaybackStateListener(progressBar,mActivity)
        return playbackListener!!
    }

    /**
     * The immersive flags are newer constants inlined at compile time, hence the suppression.
     */
    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // Same set as the hidden-controls state in ControllerVisibilityHandler, plus LOW_PROFILE.
        playerView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // Mirrors onStart: here the Util.SDK_INT <= 23 branch runs, and onStart's branch runs for
        // anything above 23.
        if ( Util.SDK_INT <= 23 ) {
            videoPlayerManager.start(
                getActivity()!!,
                playerView,
                fileDescriptor,
                getPlaybackListener())
            playerView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if ( Util.SDK_INT <= 23 ) {
            playerView.onPause()
            // Passing the cached listener lets the controller remove the same instance that start
            // received.
            videoPlayerManager.release(getPlaybackListener())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val layout = inflater.inflate(R.layout.video_player_fragment, container, false)
        // The !! throws if the inflated layout lacks these ids.
        playerView = layout.findViewById(R.id.player)!!
        progressBar = layout.findViewById(R.id.player_progress_bar)!!
        // onAttach runs before onCreateView, so playerListener is already the host activity here.
        playerView.setControllerVisibilityListener(
            ControllerVisibilityHandler(playerView, playerListener)
        )
        fileDescriptor = Parcels.unwrap<FileDescriptor>(getArguments()?.getParcelable(fileDescriptorKey))
        videoPlayerManager = PlaybackController()

        // savedInstanceState is null on first creation; this must run before start is called from
        // onStart or onResume.
        videoPlayerManager.restoreState(savedInstanceState)

        // navigationBarColor exists only from API 21 (Lollipop).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity()?.let {
                it.window?.let { window ->
                    window.navigationBarColor =
                        ContextCompat.getColor(getActivity()!!, android.R.color.background_dark)
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.indeterminateTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        getActivity()!!,
                        R.color.white
                    )
                )
        }
        return layout
    }

    /**
     * Stores the activity for getPlaybackListener and fails fast if the host does not implement
     * PlayerListener.
     */
    override fun onAttach(context: Activity) {
        super.onAttach(context)
        mActivity = context
        try {
            this.playerListener = context as PlayerListener
        } catch (e: ClassCastException) {
            // Rethrows with a message naming the offending activity.
            throw ClassCastException(
                context!!.toString() + "must implement interface PlayerListener."
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        playerListener = null
    }


    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            videoPlayerManager.start(
                getActivity()!!,
                playerView,
                fileDescriptor,
                getPlaybackListener())
            playerView.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the start in onStart; on SDK 23 and below onPause does this work instead.
        if (Util.SDK_INT > 23) {
            playerView.onPause()
            videoPlayerManager.release(getPlaybackListener())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Lets restoreState in onCreateView pick up the controller's state after recreation.
        videoPlayerManager.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the fullscreen flags after a configuration change, such as rotation, that the
        // fragment handles without being recreated.
        hideSystemUi()
    }

    companion object {
        /**
         * The same key writes the argument in newInstance and reads it in onCreateView.
         */
        private var fileDescriptorKey = "EXTRA_FILE_DESCRIPTOR"

        fun getFileDescriptorKey() = fileDescriptorKey

        fun newInstance(fileDescriptor: FileDescriptor): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            val args = Bundle()
            // Parcels.wrap produces a Parcelable that the Bundle can hold.
            args.putParcelable(fileDescriptorKey, Parcels.wrap(fileDescriptor))
            fragment.setArguments(args)
            return fragment
        }
    }

}
