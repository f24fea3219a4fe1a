package com.quadatro.orgovik.features.media.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.SharedElementCallback
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.core.AppHelpers
import com.quadatro.core.data.mapper.clearFromIDs
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.media.presentation.adapters.mediaViewerImageDelegate
import com.quadatro.orgovik.system.extensions.hide
import kotlinx.android.synthetic.main.activity_photo_viewer.*
import media.MediaItemBinding
import strings.StringDecoder

class PhotoViewerActivity : androidx.appcompat.app.AppCompatActivity() {
    /**
     * Items and callbacks go through static fields rather than the intent. launch must set them
     * before the activity is created, and they stay set after it finishes.
     */
    companion object {
        var pendingItems: List<DiffItem>? = null
        var startIndex: Int = 0
        var onSharedElementSync: (index: Int) -> Unit = {}

        @JvmStatic
        fun launch(
            activity: Activity,
            index: Int,
            view: View,
            items: List<DiffItem>,
            onSharedElementSync: (index: Int) -> Unit
        ) {
            // The transition name is this prefix followed by the index, so index 3 appends "3".
            val imgKey = StringDecoder.decode(-2008411287251919L)
            val intent = Intent(activity, PhotoViewerActivity::class.java)
            this.onSharedElementSync = onSharedElementSync
            pendingItems = items
            startIndex = index
            val options =
                ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    view,
                    imgKey + index
                )
            activity.startActivity(intent, options.toBundle())
        }
    }

    var systemUiVisible: Boolean = false
    val handler: Handler = Handler()
    var sharedElement: KeyedView? = null

    // Runs after the chrome is hidden: switches the window to immersive mode
    @SuppressLint("InlinedApi")
    val showUiRunnable = Runnable {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
    }

    // Runs after the system bars are shown again: brings the chrome back
    val hideUiRunnable = Runnable {
        actionBar?.show()
        footer?.visibility = View.VISIBLE
        header?.visibility = View.VISIBLE
    }

    val applyInsetsRunnable = Runnable {
        hideChrome()
    }


    /**
     * Maps the shared element to the page now shown, so the return transition targets it rather
     * than the opening page.
     */
    private val onSharedElementListener = object : SharedElementCallback() {
        override fun onMapSharedElements(
            names: List<String>?,
            sharedElements: MutableMap<String, View>?
        ) {
            sharedElement?.let {
                sharedElements?.clear()
                sharedElements?.put(it.key, it.view)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_viewer)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setEnterSharedElementCallback(onSharedElementListener)
        // The enter transition waits until the start page reports its image, as in the callback
        // below.
        postponeEnterTransition()

        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The chrome starts visible; onPostCreate hides it 100 ms later.
        systemUiVisible = true
        vpContent.setOnTouchListener(ImmersiveTouchListener(this))

        window.decorView.setOnApplyWindowInsetsListener(WindowInsetsListener(this))
        btnBack.setOnClickListener { onBackPressed() }
        vpContent.setPageTransformer(AppHelpers())
        vpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        val adapter = SectionedDiffAdapter(listOf(
            mediaViewerImageDelegate({
                toggleSystemUi()
            }, { index ->
                if (index == startIndex) {
                    startPostponedEnterTransition()
                }
            })))
        adapter.setItems(pendingItems)
        vpContent.adapter = adapter
        vpContent.setCurrentItem(startIndex, false)
        updatePageInfo(startIndex)
        vpContent.registerOnPageChangeCallback(PageChangeListener(this))
        draggable_frame.addListener(PhotoViewerDragListener(this))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Removing first leaves at most one pending hide.
        handler.removeCallbacks(applyInsetsRunnable)
        handler.postDelayed(applyInsetsRunnable, 100)

    }

    /**
     * Shows or hides the header, footer, action bar and system bars together; systemUiVisible
     * records which state is current.
     */
    fun toggleSystemUi() {
        if (systemUiVisible) {
            hideChrome()
        } else {
            window.decorView.systemUiVisibility = (
               View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
            systemUiVisible = true
            // Cancels a pending switch to immersive mode, so a quick second tap does not hide the
            // bars again. The chrome returns 300 ms later.
            handler.removeCallbacks(showUiRunnable)
            handler.postDelayed(hideUiRunnable, 300)
        }
    }

    fun hideChrome() {
        actionBar?.hide()
        footer?.hide()
        header?.hide()
        systemUiVisible = false
        // Mirrors the show path: a pending chrome show is cancelled and the immersive flags follow
        // after 300 ms.
        handler.removeCallbacks(hideUiRunnable)
        handler.postDelayed(showUiRunnable, 300)
    }

    /** A view of the screen by id (the drag listener's lookups). */
    fun findView(id: Int): View = findViewById(id)

    fun updatePageInfo(pageIndex: Int) {
        val label = pendingItems?.getOrNull(pageIndex)
        // The description is set only for MediaItemBinding items; other items leave the previous
        // text.
        if(label is MediaItemBinding) {
            tvDesc.text = label.description.clearFromIDs()
            playerControlView.hide()
        }
        // The counter is 1-based: index 2 of 5 items shows "3", the decoded separator, then "5".
        tvTitle.text = "${pageIndex + 1}${StringDecoder.decode(-2013281780165583L)}${pendingItems?.size}"
    }
}
