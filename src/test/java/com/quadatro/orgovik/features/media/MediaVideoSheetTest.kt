package com.quadatro.orgovik.features.media

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.feature_media.presentation.VideoPlayerSheet
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration

/**
 * Job 60, from the drawer: the problems' personal articles open their first entry, the video, in
 * the video sheet, which plays it in its player view; its button closes the sheet.
 */
@RunWith(AppTestRunner::class)
class MediaVideoSheetTest {
    @Test
    fun theFirstArticleOpensTheVideoSheetAndItsButtonClosesIt() {
        val main = MainStart.start()
        MainStart.openDrawerItem(main, R.id.flowFragmentProblem)
        // The landing's help sheet follows by itself; it is closed first.
        MainStart.idle(Duration.ofMillis(500))
        find(DialogFragment::class.java, main.supportFragmentManager.fragments)!!.dismiss()
        MainStart.idle()
        tap(main.findViewById(R.id.rvProblemType)!!, R.id.card)
        tap((main.findViewById<ViewPager2>(R.id.vpProblemType)!!.getChildAt(0) as RecyclerView), R.id.card1)
        tap(main.findViewById(R.id.rvSections)!!, R.id.card)
        tap(main.findViewById(R.id.rvArticles)!!, R.id.card)

        val sheet = find(VideoPlayerSheet::class.java, main.supportFragmentManager.fragments)!!
        assertTrue(sheet.dialog!!.isShowing)
        assertSame(sheet.player, sheet.requireView().findViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.playerView)!!.player)

        sheet.requireView().findViewById<View>(R.id.btnCollapse)!!.performClick()
        MainStart.idle()
        assertNull(find(VideoPlayerSheet::class.java, main.supportFragmentManager.fragments))
    }

    /** A tap on [viewId] of the list's first row, then what it starts. */
    private fun tap(list: RecyclerView, viewId: Int) {
        MainStart.idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(viewId)!!.performClick()
        MainStart.idle()
    }

    private fun <T> find(type: Class<T>, fragments: List<Fragment>): T? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else find(type, it.childFragmentManager.fragments)
    }
}
