package com.quadatro.orgovik.features.settings

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.settings.presentation.view.SettingsListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder.decode

/**
 * From the drawer: the settings list's backup item. Without the storage permission it says
 * so and makes nothing. (With it, the backup reads the change history from the database, which can't
 * open here: README.)
 */
@RunWith(AppTestRunner::class)
class SettingsBackupTest {
    @Test
    fun theBackupAsksForTheStoragePermissionFirst() {
        val main = MainStart.startOn(R.id.flowSettingsFragment)
        val settings = MainStart.find<SettingsListFragment>(main)!!

        settings.requireView().findViewById<View>(R.id.mpCreateBackup)!!.performClick()
        MainStart.idle()

        assertTrue(MainStart.texts(main.window.decorView).contains(decode(-1150551699418063L)))
        assertEquals(R.id.settingsListFragment, NavHostFragment.findNavController(settings).currentDestination!!.id)
    }
}
