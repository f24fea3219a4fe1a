package com.quadatro.feature_store

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.feature_modules.FeatureStart
import com.quadatro.feature_modules.FeatureStart.flowScreen
import com.quadatro.feature_store.presentation.list.StoreCardListFragment
import com.quadatro.feature_store.presentation.list.StoreRollListFragment
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quadatro.feature_store.presentation.list.StoreMapListFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Job 58: the store opens on the roll of its eleven products; the bar switches to the card grid, back,
 * and to the map list. (A product's card reads its argument under another hidden key than the lists write it:
 * README, Known limits.)
 */
@RunWith(AppTestRunner::class)
class StoreFlowTest {
    @Test
    fun rollListsTheProductsAndTheBarSwitchesToTheGridAndTheMap() {
        val activity = FeatureStart.openDrawerItem(R.id.flowFragmentStore)
        val roll = activity.flowScreen() as StoreRollListFragment
        assertEquals(11, roll.requireView().findViewById<RecyclerView>(R.id.rvStore)!!.adapter!!.itemCount)

        roll.requireView().findViewById<View>(R.id.typeNavCard)!!.performClick()
        FeatureStart.idle()
        val grid = activity.flowScreen() as StoreCardListFragment
        assertEquals(11, grid.requireView().findViewById<RecyclerView>(R.id.rvStore)!!.adapter!!.itemCount)

        grid.requireView().findViewById<View>(R.id.typeNavRoll)!!.performClick()
        FeatureStart.idle()
        val back = activity.flowScreen() as StoreRollListFragment

        // The map list: the map with its sheet of places.
        back.requireView().findViewById<View>(R.id.typeNavMap)!!.performClick()
        FeatureStart.idle()
        val map = activity.flowScreen() as StoreMapListFragment
        assertNotNull(map.requireView().findViewById<RecyclerView>(R.id.rvMapEvents)!!.adapter)
    }
}
