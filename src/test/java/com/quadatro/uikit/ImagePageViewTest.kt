/*
 * Exercises ImagePageView as a three-picture pager driven by taps. The pager helper sets the
 * display width, image view, pictures and one indicator dot per picture, then calls refreshPage to
 * show the first picture. Each test sends single ACTION_DOWN events and checks the current index,
 * the shown drawable and the dots' alpha.
 */
package com.quadatro.uikit

import android.app.Activity
import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a widget of the UI kit on its own
class ImagePageViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Three distinct drawables, so assertSame can tell exactly which picture is shown.
     */
    private val pictures = listOf(ColorDrawable(1), ColorDrawable(2), ColorDrawable(3))

    private fun pager(): ImagePageView = ImagePageView(activity, null).apply {
        activity.setContentView(this)
        // With a width of 1000 px, a tap at x 900 falls in the right half (above 500) and a tap at
        // x 100 in the left.
        displayWidthPx = 1000
        imageView = requireViewById(R.id.image)
        imageList = pictures
        val dots = requireViewById<LinearLayout>(R.id.indicator)
        // One plain ImageView per picture acts as a dot; refreshPage sets their alpha from the
        // current index.
        repeat(pictures.size) { dots.addView(ImageView(activity)) }
        refreshPage()
    }

    private fun ImagePageView.tapAt(x: Float) {
        val now = SystemClock.uptimeMillis()
        // The test expects a lone ACTION_DOWN, with no ACTION_UP after it, to turn the page.
        val event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10f, 0)
        event.setLocation(x, 10f)
        onTouchEvent(event)
    }

    private fun ImagePageView.dotAlphas() =
        (0 until pictures.size).map { requireViewById<LinearLayout>(R.id.indicator).getChildAt(it).alpha }

    @Test
    fun tapOnTheRightHalfTurnsToTheNextPictureAndMovesTheDot() {
        val view = pager()
        view.tapAt(900f)
        assertEquals(1, view.currentItem)
        assertSame(pictures[1], view.imageView!!.drawable)
        // The dot of the current picture is fully opaque and the other two are at 0.4, so after
        // moving to index 1 the middle dot is lit.
        assertEquals(listOf(0.4f, 1f, 0.4f), view.dotAlphas())
    }

    @Test
    fun pagingStopsAtBothEnds() {
        val view = pager()
        // A left tap on the first picture keeps the index at 0 instead of going below it.
        view.tapAt(100f)
        assertEquals(0, view.currentItem)
        // Five right taps from index 0 stop at 2, the last of three pictures.
        repeat(5) { view.tapAt(900f) }
        assertEquals(2, view.currentItem)
        // From the last picture a left tap goes back to index 1 and shows that picture again.
        view.tapAt(100f)
        assertEquals(1, view.currentItem)
        assertSame(pictures[1], view.imageView!!.drawable)
    }
}
