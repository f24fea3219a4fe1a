package com.quadatro.core.data.offline

import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.FlatChanges
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The merge rules of the offline changes that the upload and the sync rest on: a local change
 * beats the server's value only for the fields it changed, and of two changes the newer wins per field.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OfflineChangesMergeTest {
    private val server = Flat(7L, "local-7", 3L, "10", 100L)

    @Test
    fun autoMergeKeepsOnlyTheFieldsChangedLocally() {
        val changes = FlatChanges(7L, "local-7", null, null, null)
        changes.set(Flat::number, "12")

        assertEquals(Flat(7L, "local-7", 3L, "12", 100L), changes.autoMerge(server))

        changes.consume(Flat::number)
        assertEquals(server, changes.autoMerge(server))
    }

    @Test
    fun plusTakesTheNewerChangeOfEachField() {
        val mine = FlatChanges(7L, "local-7", null, "11", 5L).apply {
            changesMask = mutableSetOf(ChangesEntry("number", 100L), ChangesEntry("locationId", 300L))
        }
        val theirs = FlatChanges(7L, "local-7", null, "12", 6L).apply {
            changesMask = mutableSetOf(ChangesEntry("number", 200L), ChangesEntry("locationId", 250L))
        }

        val sum = (mine + theirs) as FlatChanges

        assertEquals("12", sum.number)
        assertEquals(5L, sum.locationId)
        assertEquals(setOf(ChangesEntry("number", 200L), ChangesEntry("locationId", 300L)), sum.changesMask)
    }
}
