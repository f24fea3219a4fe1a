package com.quadatro.orgovik.workers

import com.quadatro.core.data.mapper.buildDottedKey
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.model.surveySubjects.PollFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import strings.StringDecoder

/**
 * After a poll answer's file is uploaded (MediaRepository), the stored answers point at
 * the server's file: the local entry takes the new id and the id-named file name; an answer with no
 * files yet gets one holding just this file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until App compiles
class PollFileUtilsTest {

    @Test
    fun anUploadedFileTakesTheServersIdInTheStoredAnswer() {
        val localId = StringDecoder.decode(-2077895268166607L)
        val pollSep = StringDecoder.decode(-2077903858101199L)
        val taskSep = StringDecoder.decode(-2077912448035791L)
        val fileName = "12" + pollSep + "5" + taskSep + "34" + taskSep + "photo.jpg"
        val answers = listOf(
            Answer("col", PollFile.toJson(listOf(PollFile(localId, fileName), PollFile("old", "other.jpg")))),
            Answer("other", "x")
        )

        val updated = PollFileUtils.updatePollFile(answers, "col", "srv9", fileName)

        val files = PollFile.fromJson(updated.first { it.id == "col" }.value!!)!!
        assertEquals("srv9", files[0].id)
        assertEquals(buildDottedKey(fileName, 12L, 34L, "col", "srv9"), files[0].filename)
        assertEquals(PollFile("old", "other.jpg"), files[1])
        assertEquals(Answer("other", "x"), updated.first { it.id == "other" })

        val fresh = PollFileUtils.updatePollFile(emptyList(), "col", "srv9", fileName)
        assertEquals(listOf(PollFile("srv9", fileName)), PollFile.fromJson(fresh.single().value!!))
    }
}
