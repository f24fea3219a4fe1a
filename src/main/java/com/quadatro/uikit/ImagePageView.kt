/*
 * Shows one drawable from imageList at a time, with a row of indicator children whose highlighted
 * child follows currentItem. Setup waits for a post after inflation, which reads the screen width,
 * finds the image view and draws the first page. After that, a tap on the right or left half of
 * the screen steps currentItem and calls refreshPage. Indicator lookups go through a map cached by
 * view id.
 */
package com.quadatro.uikit

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import com.quadatro.orgovik.R
import strings.StringDecoder

class ImagePageView : FrameLayout
{
    // Holds only views that were found, keyed by their resource id.
    private val cachedViews: MutableMap<Int, View> = mutableMapOf()
    var displayWidthPx: Int? = null
    var imageView: ImageView? = null

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs, 0)
    {
        inflate(context, R.layout.image_page_view, this)
    }

    var imageList: List<Drawable> = emptyList()
    var currentItem: Int = DEFAULT_INDEX

    fun dpToPx(dp: Int): Int
    {
        val scale = context.resources.displayMetrics.density
        // For example, 10 dp at density 2.0 gives (10.5 × 2) = 21 px.
        return ((dp + 0.5f) * scale).toInt()
    }

    override fun onFinishInflate()
    {
        super.onFinishInflate()
        //više nije null
        post {
            displayWidthPx = context.resources.displayMetrics.widthPixels
            imageView = findViewById(R.id.image)
            refreshPage()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean
    {
        if (event.action == MotionEvent.ACTION_DOWN)
        {
            // Touches that arrive before the posted setup has set the width are ignored.
            displayWidthPx ?: return false
            // Taps are judged by their raw screen x against half the display width. On a 1080 px
            // screen the split is 540, so a tap at 700 with currentItem 0 of three images moves to
            // 1. A tap exactly at 540 changes nothing.
            if (((event.rawX) > (displayWidthPx!! / 2.0f)) && (currentItem < imageList.size - 1))
            {
                currentItem++
                refreshPage()
            }
            if ((event.rawX < (displayWidthPx!! / 2.0f)) && (currentItem > DEFAULT_INDEX))
            {
                currentItem--
                refreshPage()
            }
        }
        // The event is never consumed, so after ACTION_DOWN this view gets no more events from the
        // same gesture.
        return false
    }

    fun refreshPage()
    {
        // Throws if the layout has no indicator view.
        val indicatorLayout = findCachedView(R.id.indicator) as LinearLayout?
            ?: throw NullPointerException(StringDecoder.decode(-954903054183375L))

        // The indicator child at the same index as currentItem is fully opaque, and the rest are
        // dimmed to 0.4.
        indicatorLayout.children.forEachIndexed { imageIndex, image ->
            image.alpha = if (imageIndex == currentItem) 1f else 0.4f
        }

        // getOrNull leaves the current image unchanged when the list is empty or the index is out
        // of range.
        imageList.getOrNull(currentItem)?.let {
            imageView?.setImageDrawable(it)
        }
    }

    //pronađeni viewovi se pamte po id-u
    @Suppress("SameParameterValue")
    fun findCachedView(id: Int): View?
    {
        // The return inside getOrPut leaves the whole function, so a missing view is not cached
        // and the lookup is retried on the next call.
        return cachedViews.getOrPut(id) { findViewById(id) ?: return null }
    }

    companion object
    {
        const val DEFAULT_INDEX = 0
    }
}
