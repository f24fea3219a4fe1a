/*
 * Tests the photo viewer and the media viewer under Robolectric without the app's own start. Each
 * test builds a plain activity, calls the viewer's static launcher from it, then builds the viewer
 * from the intent that the launcher recorded on the source activity's shadow. The two photo tests
 * share the photos list, and openOn joins launch, capture and setup so a test only picks the
 * starting index. The chrome's timing is checked by advancing the main looper by exact durations.
 * The video test waits until the player view has a player before it checks playback.
 */
package com.quadatro.orgovik.features.media.presentation

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ui.PlayerView
import com.quadatro.feature_media.data.PhotoItem
import com.quadatro.feature_media.data.VideoItem
import com.quadatro.feature_media.presentation.MediaViewerActivity
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import media.MediaItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import strings.StringDecoder
import java.time.Duration

/** The photo viewer a poll file answer or a request card opens on the tapped photo; the media viewer. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // the viewer needs nothing of the app's start
class PhotoViewerActivityTest {

    /**
     * Two items, so index 1 is the last page and the counter has a total of 2 to show.
     */
    private val photos = listOf(
        MediaItemBinding("first.jpg", "1", "/nowhere/first.jpg"),
        MediaItemBinding("second.jpg", "2", "/nowhere/second.jpg")
    )

    /**
     * The launcher only records its intent on the source activity's shadow. The viewer is then
     * built from nextStartedActivity, so it sees exactly the extras that launch put into that
     * intent.
     */
    private fun openOn(index: Int): PhotoViewerActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhotoViewerActivity.launch(from, index, View(from), photos) { }
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(PhotoViewerActivity::class.java, intent).setup().get()
    }

    @Test
    fun launchOpensTheViewerOnTheTappedPhotoWithItsCounterAndName() {
        val viewer = openOn(1)
        // The viewer opens on index 1 of two photos. The title reads the position counted from one
        // (2), then the decoded separator, then the total (2).
        assertEquals(
            "2" + StringDecoder.decode(-2013281780165583L) + "2",
            viewer.findViewById<TextView>(R.id.tvTitle)!!.text.toString()
        )
        assertEquals("second.jpg", viewer.findViewById<TextView>(R.id.tvDesc)!!.text.toString())
    }

    @Test
    fun theChromeHidesOnOpeningAndEachTouchTogglesIt() {
        val viewer = openOn(0)
        val pager = viewer.findViewById<View>(R.id.vpContent)!!
        val header = viewer.findViewById<View>(R.id.header)!!
        val footer = viewer.findViewById<View>(R.id.footer)!!
        // The pager's touch listener: every touch-down toggles the chrome.
        fun touch() = ImmersiveTouchListener(viewer).onTouch(pager, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // idleFor advances the main looper's clock, so delayed posts from the viewer run at the
        // exact times the test steps to.
        val looper = shadowOf(Looper.getMainLooper())

        // Header and footer show at first and go 100 ms after the viewer opens.
        assertEquals(View.VISIBLE, header.visibility)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(View.GONE, header.visibility)
        assertEquals(View.GONE, footer.visibility)

        // A touch brings them back 300 ms later; the next touch hides them at once.
        touch()
        looper.idleFor(Duration.ofMillis(300))
        assertEquals(View.VISIBLE, header.visibility)
        assertEquals(View.VISIBLE, footer.visibility)
        // This touch is checked with no idling before it, so hiding happens at once, while showing
        // came only after the 300 ms step.
        touch()
        assertEquals(View.GONE, header.visibility)
        assertEquals(View.GONE, footer.visibility)
    }

    @Test
    fun theMediaViewerShowsAPhotoThenPlaysTheVideo() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        MediaViewerActivity.open(from, 0, View(from), listOf(
            PhotoItem("photo", "", false, "/nowhere/photo.jpg"),
            VideoItem("video", "", false, "file:///nowhere/video.mp4", "")))
        val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        assertEquals("photo", viewer.findViewById<TextView>(R.id.tvDesc)!!.text.toString())

        // On the video page, the page's player view plays the video.
        viewer.findViewById<ViewPager2>(R.id.vpContent)!!.setCurrentItem(1, false)
        // The video page's player is attached only after the page is bound following
        // setCurrentItem. The test idles until the player view has one rather than counting on a
        // single idle.
        MainStart.idleUntil { viewer.findViewById<PlayerView>(R.id.playerView)?.player != null }
        assertEquals("video", viewer.findViewById<TextView>(R.id.tvDesc)!!.text.toString())
        val player = viewer.findViewById<PlayerView>(R.id.playerView)!!.player!!
        assertEquals("file:///nowhere/video.mp4", player.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertTrue(player.playWhenReady)

        // Back on the photo, the video page's player pauses.
        viewer.findViewById<ViewPager2>(R.id.vpContent)!!.setCurrentItem(0, false)
        // Turning back to page 0 clears playWhenReady on the same player instance read above, so
        // the check is on the video page's own player.
        MainStart.idle()
        assertFalse(player.playWhenReady)
    }
}
