package com.quadatro.orgovik.features.territories

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.LocationsStart
import com.quadatro.orgovik.features.locations.LocationsStart.idle
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters.GeoPhotoViewHolder
import com.yandex.mapkit.mapview.MapView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder.decode

/** The tree's two cards, a location's and a geo point's (with its camera, picture pager and point map). */
@RunWith(AppTestRunner::class)
class TerritoriesCardsStartTest {
    /** The territories flow on its tree, its help already seen. */
    private fun tree() = LocationsStart.main().let { activity ->
        App.instance.component.sharedPreferences.edit().putBoolean(decode(-1277171630271439L), true).commit()
        MainStart.openDrawerItem(activity, R.id.flowTerritoriesFragment)
        activity to LocationsStart.flowNav(activity, R.id.territories_host)
    }

    @Test
    fun locationCardOpensFromTheTreeAndGoesBack() {
        val (activity, nav) = tree()
        nav.navigate(R.id.action_treeFragment_to_locationCardFragment, Bundle().apply {
            putLong(decode(-1295614219840463L), 42L)
            putLong(decode(-1295661464480719L), 42L)
        })
        idle()
        assertEquals(R.id.locationCardFragment, nav.currentDestination!!.id)
        assertTrue(activity.findViewById<MapView>(R.id.mapView)!!.isShown)

        activity.findViewById<FrameLayout>(R.id.btnBack)!!.performClick()
        idle()
        assertEquals(R.id.treeFragment, nav.currentDestination!!.id)
    }

    @Test
    fun geoCardShowsThePointRefusesItNamelessAndOpensTheCameraAndItsMap() {
        val (activity, nav) = tree()
        // a point of location 3 with a picture and no name yet
        val point = GeoPoint(7, 3, emptySet(), GeoPoint.Type.POSTING, null, null, null, null, null, GeoPoint.Indoor.NO,
            GeoPoint.Geometry(GeoPoint.PolygonType.Point, listOf(37.6f, 55.7f)), mutableListOf(GeoPoint.Picture("p1", null, "a.jpg")))
        nav.navigate(R.id.action_treeFragment_to_geoCardScope, LocationsStart.args(point, -1312832743730127L, -1312871398435791L))
        idle()
        assertEquals(R.id.geoCardFragment, nav.currentDestination!!.id)
        val map = activity.findViewById<MapView>(R.id.mapView)!!.map
        // the card shows the point once it reaches the main thread (subscribed on an io thread)
        MainStart.idleUntil { map.cameraPosition.zoom == 12f }
        assertEquals(12f, map.cameraPosition.zoom)
        assertEquals(55.7, map.cameraPosition.target.latitude, 1e-4)
        // a point without a name is not saved: the card stays and says so
        activity.findViewById<View>(R.id.btnSave)!!.performClick()
        idle()
        assertEquals(R.id.geoCardFragment, nav.currentDestination!!.id)
        assertTrue(decode(-1315877875542991L) in MainStart.texts(activity.window.decorView))
        // the gallery: add and take-photo entries, then the point's picture
        val gallery = activity.findViewById<RecyclerView>(R.id.rvGallery)!!
        assertEquals(3, gallery.adapter!!.itemCount)
        (gallery.findViewHolderForAdapterPosition(1) as GeoPhotoViewHolder).photoView.performClick()
        idle()
        assertEquals(R.id.geoCameraFragment, nav.currentDestination!!.id)
        // a picture the camera took for this card is still there when the card comes back
        val taken = File(GeoPointRepository.imageDir, "7.-5.c.jpg").apply { writeText("jpeg") }
        // back on the card, a tap on its map opens the point's map
        nav.popBackStack()
        idle()
        assertTrue(taken.exists())
        val back = activity.findViewById<MapView>(R.id.mapView)!!
        MainStart.idleUntil { back.map.cameraPosition.zoom == 12f }
        back.performClick()
        idle()
        assertEquals(R.id.mapPointFragment, nav.currentDestination!!.id)
    }

    @Test
    fun pictureOpensInThePagerOnItsPage() {
        val (activity, nav) = tree()
        val second = GeoPoint.Picture("12", "http://127.0.0.1/b.jpg", "b.jpg")
        val point = GeoPoint(7, 3, emptySet(), GeoPoint.Type.POSTING, "Board", null, null, null, null, GeoPoint.Indoor.NO,
            null, mutableListOf(GeoPoint.Picture("11", "http://127.0.0.1/a.jpg", "a.jpg"), second))
        nav.navigate(R.id.action_treeFragment_to_geoCardScope, LocationsStart.args(point, -1312832743730127L, -1312871398435791L))
        idle()
        nav.navigate(R.id.action_geoCardFragment_to_picturesFragment, LocationsStart.args(second, -1321027541330895L, -1321096260807631L).apply {
            putLong(decode(-1322152822762447L), 7L)
            putLong(decode(-1322200067402703L), 7L)
        })
        idle()
        assertEquals(R.id.picturesFragment, nav.currentDestination!!.id)
        // the pager shows the pictures once the point reaches the main thread (subscribed on an io thread)
        MainStart.idleUntil { activity.findViewById<android.widget.TextView>(R.id.tvPage)!!.text.toString() == "2/2" }
        assertEquals(1, activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp)!!.currentItem)
        assertEquals("2/2", activity.findViewById<android.widget.TextView>(R.id.tvPage)!!.text.toString())
    }
}
