/*
 * Shows a list of media items full screen in a horizontal pager, one photo, video or YouTube entry
 * per page, and opens with a shared-element transition from the tapped thumbnail. Callers hand
 * over the list and start page through the companion's static fields: launch sets them just before
 * starting the activity, and onCreate reads them. onCreate postpones the enter transition until
 * the start page reports it is ready. bindPage fills the header text and the shared video controls
 * whenever a page becomes current. Touches and page clicks go through toggleUi, which shows or
 * hides header and footer and swaps the pending delayed tasks on one handler.
 */
package com.quadatro.feature_media.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PostedReceiverAction
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.Player
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.dialogs.ActionClickListener2
import com.quadatro.feature_media.data.MediaItem
import com.quadatro.feature_media.data.PhotoItem
import com.quadatro.feature_media.data.VideoItem
import com.quadatro.feature_media.data.YoutubeItem
import com.quadatro.feature_media.presentation.adapters.mediaViewerImageDelegate
import com.quadatro.feature_media.presentation.adapters.mediaViewerVideoDelegate
import com.quadatro.feature_media.presentation.adapters.mediaViewerYouTubeDelegate
import com.quadatro.feature_media.presentation.widget.InterceptPlayerView
import com.quadatro.orgovik.R
import tasks.DelayedActionTask
import kohii.v1.core.Manager
import kohii.v1.core.MemoryMode
import kohii.v1.core.Rebinder
import kohii.v1.exoplayer.Kohii
import kotlinx.android.synthetic.main.activity_media_viewer.*
import strings.StringDecoder
import app.ui.tasks.UiActionTask
import app.core.DepthPageTransformer

class MediaViewerActivity : AppCompatActivity(), tasks.UiHider {

    /**
     * Whether header and footer count as shown: onCreate sets it true, hideUi clears it, and the
     * show branch of toggleUi sets it again, so toggleUi's choice of branch depends on it.
     */
    private var uiVisible = false
    /**
     * Built during activity construction, so it posts to that thread's looper; every delayed task
     * below goes through this one handler, which is what lets each removeCallbacks cancel a
     * pending post.
     */
    private val handler = Handler()
    /**
     * Posted 100 ms after onPostCreate.
     */
    private val delayedActionRunnable = DelayedActionTask(this, 2)

    /**
     * Posted by hideUi after 300 ms and cancelled when toggleUi shows the UI again; the task below
     * works the other way round.
     */
    @SuppressLint("InlinedApi")
    private val showSystemUiRunnable = PostedReceiverAction(this, 8)

    private val hideSystemUiRunnable = UiActionTask(this, 5)

    /**
     * Shared between launch and onCreate and not carried in the intent or saved state, so it lives
     * only as long as the process and only one viewer's list is held at a time.
     */
    companion object {
        var startIndex: Int = 0
        var items: List<MediaItem>? = null
        // Defaults to 16:9, since 1.7777 is about 16 divided by 9.
        var aspectRatio: Float = 1.7777f

        // Run on every onPause; empty by default.
        var onRebindBack: () -> Unit = {}

        /** The page the viewer opened on: only it releases the enter transition. */
        val INIT_POSITION: Int get() = startIndex

        /** The width-to-height ratio video pages are sized by. */
        val VIDEO_RATIO: Float get() = aspectRatio

        /** The media roll opens the viewer through these names of the fields above. */
        var mediaItems: List<MediaItem>?
            get() = items
            set(value) { items = value }
        var startPosition: Int
            get() = startIndex
            set(value) { startIndex = value }
        var videoRatio: Float
            get() = aspectRatio
            set(value) { aspectRatio = value }
        // onClose and viewerCallback write the same slot, so whichever is set last is the one
        // onPause runs.
        var onClose: () -> Unit
            get() = onRebindBack
            set(value) { onRebindBack = value }
        var viewerCallback: () -> Unit
            get() = onRebindBack
            set(value) { onRebindBack = value }

        /** Opens the viewer on [pos] of [list] (the content list and event cards call it so). */
        @JvmStatic
        fun open(activity: Activity, pos: Int, imageView: View, list: List<MediaItem>) =
            launch(activity, pos, imageView, list)

        /** launch under the names the problem card's clicks call it by; entries that are no media are left out. */
        @JvmStatic
        fun startViewer(activity: Activity, pos: Int, imageView: View, list: List<*>) =
            launch(activity, pos, imageView, list.filterIsInstance<MediaItem>())

        // The same filtering as startViewer, under another name.
        @JvmStatic
        fun showMedia(activity: Activity, pos: Int, imageView: View, list: List<*>) =
            launch(activity, pos, imageView, list.filterIsInstance<MediaItem>())

        @JvmStatic
        fun launch(activity: Activity, pos: Int, imageView: View, list: List<MediaItem>) {
            // The shared element's name is a fixed prefix plus pos; the page shown at pos must
            // carry the same transition name for the thumbnail to animate into it.
            val options = ActivityOptions.makeSceneTransitionAnimation(activity, imageView,
                "${StringDecoder.decode(-132738939546575L)}$pos")

            // The intent carries no extras: list and position travel in the companion fields set
            // next, which must happen before startActivity because onCreate reads them.
            val intent = Intent(activity, MediaViewerActivity::class.java)
            items = list
            startIndex = pos

            activity.startActivity(intent, options.toBundle())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_viewer)

        // Holds the shared-element animation until a delegate reports the start page ready below;
        // readiness of pages at other indexes never releases it.
        postponeEnterTransition()

        actionBar?.setDisplayHomeAsUpEnabled(true)

        uiVisible = true

        vpContent.setOnTouchListener(ToggleUiTouchListener(this))

        // Sizes header and footer around the system bars each time insets are dispatched.
        window.decorView.setOnApplyWindowInsetsListener(WindowInsetsApplier(this))

        btnBack.setOnClickListener(ActionClickListener2(this, 7))

        // One kohii manager tied to this activity; the video and YouTube delegates both get it.
        val kohii = Kohii[this]
        val manager: Manager = kohii.register(this, MemoryMode.HIGH)

        // Registers the pager as a container whose children the manager tracks for playback.
        manager.addBucket(vpContent)

        // Null unless the starting intent carries this parcelable, and launch adds no extras.
        val arguments = intent?.extras?.getParcelable<Rebinder>(StringDecoder.decode(-133155551374287L))

        vpContent.setPageTransformer(DepthPageTransformer())
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        // One delegate per media type; each sends page clicks to toggleUi and reports readiness
        // with the page index.
        val adapter = SectionedDiffAdapter(listOf(
            mediaViewerImageDelegate(
                onClick = {
                    toggleUi()
                }, onImageViewReady = { index ->
                    if (index == startIndex) {
                        // Compared with startIndex so that only the page the viewer opened on
                        // starts the postponed transition.
                        supportStartPostponedEnterTransition()
                    }
                }),
            mediaViewerVideoDelegate(
                onClick = {
                    toggleUi()
                },
                kohii = kohii,
                manager = manager,
                rebinder = arguments,
                onVideoReady = { index ->
                    if (index == startIndex) {
                        supportStartPostponedEnterTransition()
                    }
                }),
            mediaViewerYouTubeDelegate(
                onClick = {
                    toggleUi()
                }, manager = manager,
                onVideoReady = { index ->
                    if (index == startIndex) {
                        supportStartPostponedEnterTransition()
                    }
                })
        ))

        // The list goes to the adapter before it is attached, so the pager can jump to startIndex
        // at once.
        adapter.items = items

        vpContent.adapter = adapter

        // Jumps without smooth scrolling, so the start page is the one laid out for the
        // shared-element transition.
        vpContent.setCurrentItem(startIndex, false)

        // Fills the header for the first page directly instead of waiting for a page-change event.
        bindPage(startIndex)

        // Pages the pager settles on later come back through onPageSettled to bindPage.
        vpContent.registerOnPageChangeCallback(MediaPageChangeCallback(this))

        draggable_frame.addListener(MediaDragListener(this))
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including when another activity covers this one, not only when the
        // viewer closes.
        onRebindBack()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Removing first keeps a second onPostCreate from queueing the task twice.
        handler.removeCallbacks(delayedActionRunnable)
        handler.postDelayed(delayedActionRunnable, 100)
    }

    fun toggleUi() {
        if (uiVisible) {
            hideUi()
        } else {
            // Only the layout flags remain, so the bars show again while content stays laid out as
            // if they were hidden.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            uiVisible = true

            // Cancels the post hideUi left pending before queueing its own, so rapid taps leave at
            // most one of the two tasks waiting.
            handler.removeCallbacks(showSystemUiRunnable)
            handler.postDelayed(hideSystemUiRunnable, 300)
        }
    }

    /**
     * Reached from toggleUi when the UI is shown and through tasks.UiHider; it swaps the pending
     * tasks the opposite way to toggleUi's show branch.
     */
    override fun hideUi() {
        actionBar?.hide()
        footer?.let { kotlin.reflect.full.a_2.hide(it) }
        header?.let { kotlin.reflect.full.a_2.hide(it) }
        uiVisible = false

        handler.removeCallbacks(hideSystemUiRunnable)
        handler.postDelayed(showSystemUiRunnable, 300)
    }

    /** A view of the screen by id (the drag listener's lookups). */
    fun findCachedViewById(id: Int): View = findViewById(id)

    /** The pager came to rest on a page. */
    fun onPageSettled(position: Int) = bindPage(position)

    fun bindPage(position: Int) {
        // getOrNull gives null for a null list or an index past the end; then no branch matches
        // and only the counter below is set.
        val mediaItem = items?.getOrNull(position)
        when (mediaItem) {
            is PhotoItem -> {
                tvDesc.text = mediaItem.title

                // Photo and YouTube pages hide the shared controls; only video pages use them.
                kotlin.reflect.full.a_2.hide(playerControlView)
            }
            is VideoItem -> {
                tvDesc.text = mediaItem.title
                playerControlView.visibility = View.VISIBLE
                // Detach the player listeners of all pages before binding the current one
                for (index in 0 until vpContent.childCount) {
                    // Without this, a player swap on a neighbouring page would point the shared
                    // controls at the wrong player.
                    vpContent.getChildAt(index).findViewById<InterceptPlayerView>(R.id.playerView)?.setOnPlayerChangedListener(null)
                }

                // Pages are found by a tag made of a fixed prefix plus the position; if no
                // attached view carries it, the controls keep their previous player.
                vpContent.findViewWithTag<InterceptPlayerView>("${StringDecoder.decode(-133434724248527L)}$position")?.player?.let {
                    playerControlView.player = it
                }
                // The page's own controller is turned off so only the shared playerControlView
                // shows controls.
                vpContent.findViewWithTag<InterceptPlayerView>("${StringDecoder.decode(-133533508496335L)}$position")?.useController = false

                // When this page swaps in a new player, the shared controls follow it and the page
                // controller is switched off again.
                vpContent.findViewWithTag<InterceptPlayerView>("${StringDecoder.decode(-133554983332815L)}$position")?.setOnPlayerChangedListener(object :
                    InterceptPlayerView.OnPlayerChangedListener {
                    override fun onPlayerChanged(player: Player) {
                        playerControlView.player = player
                        vpContent.findViewWithTag<InterceptPlayerView>("${StringDecoder.decode(-133091126864847L)}$position")?.useController =
                            false
                    }
                })
            }
            is YoutubeItem -> {
                tvDesc.text = mediaItem.title
                kotlin.reflect.full.a_2.hide(playerControlView)
            }
        }

        // Example: position 2 in a list of 7 gives 3, then the separator, then 7.
        tvTitle.text = "${position + 1}${StringDecoder.decode(-133653767580623L)}${items?.size}"
    }
}
