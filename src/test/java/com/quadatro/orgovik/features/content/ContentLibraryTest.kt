package com.quadatro.orgovik.features.content

import android.view.View
import android.widget.ImageView
import com.google.gson.Gson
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
 * Job 44, from the drawer: the materials library opens on the filter the user left, marks it on the
 * filter button, and the filter dialog clears it for this and the next start. (The materials come
 * from the database, which can't open here: README. The content flow hides the filter button, as
 * the first commit has it; the test taps it through the listener the list gives it.)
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
    }
}
