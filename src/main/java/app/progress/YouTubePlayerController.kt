/*
 * Builds a control overlay for a YouTube player view: it inflates the control layout, looks up its
 * views and hooks them to the given player. The seek bar, a fade helper over the controls
 * container and an inner state listener are all registered with the player. Player state changes
 * then drive the play/pause icon, the loading spinner and the panel background, and each reported
 * video id rebinds the YouTube button. The playing and controlsVisible flags are shared between
 * those callbacks, and every view is looked up before any listener is registered.
 */
package app.progress

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.quadatro.core.system.dialogs.DialogClickListener
import com.quadatro.orgovik.R
import androidx.core.content.ContextCompat
import com.quadatro.orgovik.features.territories.presentation.card.view.ActionClickListener
import com.quadatro.orgovik.features.territories.presentation.card.view.CardClickListener
import com.quadatro.orgovik.features.territories.presentation.geocard.view.ClickRouter
import com.quadatro.orgovik.features.tasklist.presentation.view.ViewClickListener
import com.quadatro.orgovik.features.user.presentation.view.MultiActionClickListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar
import app.player.menu.PlayerMenuPopup
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.YouTubePlayerMenu
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.utils.FadeViewHelper
import strings.StringDecoder
import youtube.listener.AbstractPlayerListener

/**
 * Default custom ui for [YouTubePlayerView].
 */
class YouTubePlayerController(val playerView: YouTubePlayerView, val youTubePlayer: YouTubePlayer) {
    /**
     * Each view field is filled by id from rootView in init; the lateinit ones are read later by
     * playerListener's callbacks.
     */
    lateinit var panel: View
    val controlsContainer: View
    lateinit var progressBar: ProgressBar
    val menuButton: ImageView
    lateinit var playPauseButton: ImageView
    lateinit var youtubeButton: ImageView
    val fullscreenButton: ImageView
    lateinit var customLeftButton: ImageView
    lateinit var customRightButton: ImageView
    val seekBar: YouTubePlayerSeekBar

    val rootView: View
    var menuPresenter: YouTubePlayerMenu
    val fadeHelper: FadeViewHelper

    var playing: Boolean = false
    /**
     * When false, state changes never make the play/pause button visible or invisible; they only
     * change its icon.
     */
    var controlsVisible: Boolean = true

    val playerListener: AbstractPlayerListener = object : AbstractPlayerListener() {
        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
            StringDecoder.decode(-1107614911359951L)
            // BUFFERING, UNSTARTED, VIDEO_CUED and any other state leave playing unchanged, so
            // buffering in the middle of playback still counts as playing.
            when (state) {
                PlayerState.PLAYING -> playing = true
                PlayerState.PAUSED -> playing = false
                PlayerState.ENDED -> playing = false
                else -> {}
            }
            playPauseButton.setImageResource(if (!playing) R.drawable.ayp_ic_pause_36dp else R.drawable.ayp_ic_play_36dp)

            // PLAYING, PAUSED and VIDEO_CUED mean a video is ready, so the spinner is hidden; the
            // icon shows pause only for PLAYING, which leaves PAUSED and VIDEO_CUED with the play
            // icon.
            if (state == PlayerState.PLAYING || state == PlayerState.PAUSED || state == PlayerState.VIDEO_CUED) {
                panel.setBackgroundColor(ContextCompat.getColor(panel.context, android.R.color.transparent))
                progressBar.visibility = View.GONE
                if (controlsVisible) playPauseButton.visibility = View.VISIBLE
                if (state == PlayerState.PLAYING)
                    playPauseButton.setImageResource(R.drawable.ayp_ic_pause_36dp)
                else
                    playPauseButton.setImageResource(R.drawable.ayp_ic_play_36dp)
            } else {
                // ENDED matches neither branch below, so it changes only the icon and leaves the
                // spinner and button visibility as they were.
                playPauseButton.setImageResource(R.drawable.ayp_ic_play_36dp)
                if (state == PlayerState.BUFFERING) {
                    progressBar.visibility = View.VISIBLE
                    panel.setBackgroundColor(ContextCompat.getColor(panel.context, android.R.color.transparent))
                    // INVISIBLE, unlike GONE, keeps the button's space in the layout while the
                    // spinner is shown.
                    if (controlsVisible) playPauseButton.visibility = View.INVISIBLE
                    customLeftButton.visibility = View.GONE
                    customRightButton.visibility = View.GONE
                }
                if (state == PlayerState.UNSTARTED) {
                    progressBar.visibility = View.GONE
                    if (controlsVisible) playPauseButton.visibility = View.VISIBLE
                }
            }
        }

        override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
            StringDecoder.decode(-1107700810705871L)
            // A new listener is built for each reported id, so the YouTube button acts on the
            // latest video the player announced.
            youtubeButton.setOnClickListener(ContentClickListener(videoId, this@YouTubePlayerController, this, 2))
        }
    }

    /**
     * Both click listeners can be replaced; menuClickListener is a getter, so it returns whatever
     * primaryClickListener holds when it is read.
     */
    var primaryClickListener: View.OnClickListener = CardClickListener(this, 14)
    var secondaryClickListener: View.OnClickListener = ViewClickListener(this, 10)

    /** The fullscreen button's action (the fullscreen toggle, [primaryClickListener]). */
    val menuClickListener: View.OnClickListener get() = primaryClickListener

    /** The menu that the menu button shows. */
    val controlsHelper: YouTubePlayerMenu get() = menuPresenter

    init {
        StringDecoder.decode(-1108216206781391L)
        StringDecoder.decode(-1108293516192719L)
        // Inflated with no parent, so rootView is not attached to playerView here.
        rootView = View.inflate(playerView.context, R.layout.ayp_default_player_ui, null)
        val context: Context = playerView.context
        menuPresenter = PlayerMenuPopup(context)
        menuButton = rootView.findViewById(R.id.menu_button)

        panel = rootView.findViewById(R.id.panel)
        controlsContainer = rootView.findViewById(R.id.controls_container)
        val extraViewsContainer: LinearLayout = rootView.findViewById(R.id.extra_views_container)
        val videoTitle: TextView = rootView.findViewById(R.id.video_title)
        val liveVideoIndicator: TextView = rootView.findViewById(R.id.live_video_indicator)
        progressBar = rootView.findViewById(R.id.progress)
        playPauseButton = rootView.findViewById(R.id.play_pause_button)
        youtubeButton = rootView.findViewById(R.id.youtube_button)
        fullscreenButton = rootView.findViewById(R.id.fullscreen_button)
        customLeftButton = rootView.findViewById(R.id.custom_action_left_button)
        customRightButton = rootView.findViewById(R.id.custom_action_right_button)
        seekBar = rootView.findViewById(R.id.youtube_player_seekbar)

        fadeHelper = FadeViewHelper(controlsContainer)

        // Registration comes after every lookup above, so the lateinit views are assigned before
        // the player can reach playerListener; an onStateChange call before that would throw
        // UninitializedPropertyAccessException.
        youTubePlayer.addListener(seekBar)
        youTubePlayer.addListener(fadeHelper)
        youTubePlayer.addListener(playerListener)

        seekBar.youtubePlayerSeekBarListener = ProgressBridge(this)
        panel.setOnClickListener(ActionClickListener(this, 8))
        playPauseButton.setOnClickListener(MultiActionClickListener(this, 2))
        fullscreenButton.setOnClickListener(DialogClickListener(this, 25))

        menuButton.setOnClickListener(ClickRouter(this, 3))
    }
}
