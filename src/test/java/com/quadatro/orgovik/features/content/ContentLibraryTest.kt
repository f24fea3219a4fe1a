package com.quadatro.orgovik.features.content

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.model.Content
import com.quadatro.core.data.model.Creator
import com.quadatro.core.data.model.FileAttachment
import com.quadatro.core.data.model.Name
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.content.data.ContentSortState
import com.quadatro.orgovik.features.content.data.FilterState
import com.quadatro.orgovik.features.content.presentation.view.ContentFilterFragment
import com.quadatro.orgovik.features.content.presentation.view.ContentListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder.decode

/**
 * From the drawer: the materials library opens on the filter the user left, marks it on the
 * filter button, and the filter dialog clears it for this and the next start; a tap on a material
 * asks the server for its file. (The materials come from the database, which can't open here:
 * README; the test hands the list one. The content flow hides the filter button;
 * the test taps it through the listener the list gives it.)
 */
@RunWith(AppTestRunner::class)
class ContentLibraryTest {
    private val filterKey = decode(-1534839603260367L)

    @Test
    fun theStoredFilterIsMarkedAndClearingItResetsIt() {
        // The sort and filter the list stored at its last use (its fallbacks are hidden strings).
        val gson = Gson()
        val preferences = App.instance.getComponent().getSharedPreferences()
        preferences.edit()
            .putString(decode(-1534388631694287L), gson.toJson(ContentSortState.defaultFirst()))
            .putString(decode(-1534491710909391L), gson.toJson(ContentSortState.defaultSecond()))
            .putString(filterKey, gson.toJson(FilterState("Ivanov", "pdf")))
            .commit()
        val main = MainStart.startOn(R.id.flowContentFragment)
        val list = MainStart.find<ContentListFragment>(main)!!
        assertTrue(list.requireView().findViewById<View>(R.id.etSearch)!!.isShown)
        val filter = main.findViewById<ImageView>(R.id.btnContentFilter)!!
        // the filter reaches the button through an Rx io thread, then the main looper
        MainStart.idleUntil { filter.drawable.colorFilter != null }
        assertNotNull(filter.drawable.colorFilter)

        filter.performClick()
        MainStart.idle()
        val dialog = MainStart.find<ContentFilterFragment>(main)!!
        dialog.requireView().findViewById<View>(R.id.tvClearSort)!!.performClick()
        MainStart.idle()
        MainStart.idleUntil { filter.drawable.colorFilter == null }

        assertNull(filter.drawable.colorFilter)
        assertEquals(FilterState.createDefault(), gson.fromJson(preferences.getString(filterKey, null), FilterState::class.java))
        assertNull(MainStart.find<ContentFilterFragment>(main))

        // a material, as the database would give it: a tap asks the server for its file
        val asked = mutableListOf<String>()
        val filePath = "/" + OrganizerApi.getBaseUrl() + "api/organizer/content/file"
        AppTestRunner.organizerServer.createContext(filePath) { asked += it.requestURI.query; it.sendResponseHeaders(404, -1); it.close() }
        val leaflet = Content(7, "Leaflet", "Ivanov", Creator(1, Name("A", null, "B")), 0, false, "pdf", null,
            FileAttachment("f7", "leaflet.pdf", "application/pdf", 10, null), null, true, null, null, false)
        list.submitContents(listOf(leaflet))
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rvContent)!!
        MainStart.idleUntil { rows.childCount > 0 }
        rows.getChildAt(0).findViewById<View>(R.id.clickableOver)!!.performClick()
        MainStart.idleUntil { asked.isNotEmpty() }
        AppTestRunner.organizerServer.removeContext(filePath)
        assertEquals(listOf("contentId=7"), asked)
    }
}
