package com.quadatro.feature_store

import com.quadatro.feature_modules.FeatureStart.list
import com.quadatro.feature_modules.FeatureStart.openCard
import com.quadatro.feature_modules.FeatureStart.screen
import com.quadatro.feature_modules.FeatureStart.tap
import com.quadatro.feature_store.presentation.card.StoreCardFragment
import com.quadatro.feature_store.presentation.list.StoreCardListFragment
import com.quadatro.feature_store.presentation.list.StoreMapListFragment
import com.quadatro.feature_store.presentation.list.StoreRollListFragment
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.uikit.ImagePageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The store opens on the roll of its eleven products, a product's card as a dialog over it; the
 * bar switches to the card grid, back, and to the map list. (A product's card reads its argument under
 * another hidden key than the lists write it: README, Known limits.)
 */
@RunWith(AppTestRunner::class)
class StoreFlowTest {
    @Test
    fun rollListsTheProductsAndTheBarSwitchesToTheGridAndTheMap() {
        val activity = MainStart.startOn(R.id.flowFragmentStore)
        val roll = activity.screen<StoreRollListFragment>()
        assertEquals(11, roll.list(R.id.rvStore).adapter!!.itemCount)
        roll.openCard(R.id.action_global_storeCardFragment, 1, -107583316093903L, -107621970799567L)
        val card = activity.screen<StoreCardFragment>()
        assertTrue(card.requireDialog().isShowing && roll.isVisible)
        // Its scene entered, the card filled its head pager and its three blocks.
        assertEquals(3, card.requireView().findViewById<ImagePageView>(R.id.headImage_spacer)!!.imageList.size)
        assertEquals(3, card.list(R.id.rvContent).adapter!!.itemCount)

        roll.tap(R.id.typeNavCard)
        val grid = activity.screen<StoreCardListFragment>()
        assertEquals(11, grid.list(R.id.rvStore).adapter!!.itemCount)

        grid.tap(R.id.typeNavRoll)
        // The map list: the map with its sheet of places.
        activity.screen<StoreRollListFragment>().tap(R.id.typeNavMap)
        assertNotNull(activity.screen<StoreMapListFragment>().list(R.id.rvMapEvents).adapter)
    }
}
