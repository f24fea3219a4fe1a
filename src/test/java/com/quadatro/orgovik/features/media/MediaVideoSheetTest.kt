package com.quadatro.orgovik.features.media

import android.view.View
import com.quadatro.feature_media.presentation.VideoPlayerSheet
import com.quadatro.feature_modules.FeatureStart.personalArticles
import com.quadatro.feature_modules.FeatureStart.row
import com.quadatro.feature_modules.FeatureStart.tap
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * From the drawer: the problems' personal articles open their first entry, the video, in
 * the video sheet, which plays it in its player view; its button closes the sheet.
 */
@RunWith(AppTestRunner::class)
class MediaVideoSheetTest {
    @Test
    fun theFirstArticleOpensTheVideoSheetAndItsButtonClosesIt() {
        val main = MainStart.startOn(R.id.flowFragmentProblem)
        main.personalArticles().row(0).tap(R.id.card)

        val sheet = MainStart.find<VideoPlayerSheet>(main)!!
        assertTrue(sheet.dialog!!.isShowing)
        assertSame(sheet.player, sheet.requireView().findViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.playerView)!!.player)

        sheet.requireView().findViewById<View>(R.id.btnCollapse)!!.performClick()
        MainStart.idle()
        assertNull(MainStart.find<VideoPlayerSheet>(main))
    }
}
