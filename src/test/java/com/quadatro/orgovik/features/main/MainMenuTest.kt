package com.quadatro.orgovik.features.main

import android.widget.TextView
import com.quadatro.core.data.model.MenuEntity
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainActivityMenuUpdater
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder.decode

/**
 * The menu the server grants lays out the shell's drawer. The stored menu comes from a Room
 * query whose SQL is hidden here, so the shell's menu updater gets the list MenuRepository would
 * emit: Task shows (with the server's label), Content stays hidden, the fixed items keep showing.
 */
@RunWith(AppTestRunner::class)
class MainMenuTest {
    @Test
    fun grantedTaskItemShowsWithItsLabelAndContentStaysHidden() {
        val activity = MainStart.start()
        runBlocking { MainActivityMenuUpdater(activity)(listOf(MenuEntity(decode(-1136099134467023L), "Tasks of the day"))) }

        val menu = activity.navigationView!!.menu
        val task = menu.findItem(R.id.flowTaskFragment)
        assertTrue(task.isVisible)
        assertEquals("Tasks of the day", task.actionView!!.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertFalse(menu.findItem(R.id.flowContentFragment).isVisible)
        assertFalse(menu.findItem(R.id.flowUserFragment).isVisible)
        listOf(R.id.flowFragmentEvents, R.id.flowFragmentStore, R.id.flowFragmentProblem, R.id.flowFragmentAccount, R.id.flowFragmentPolls)
            .forEach { assertTrue(menu.findItem(it).isVisible) }
    }
}
