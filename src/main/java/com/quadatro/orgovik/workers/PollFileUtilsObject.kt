/*
 * Object whose members each hand their arguments unchanged to the top-level property or function
 * of the same name in this package and return its result, so callers can reach those helpers
 * through the object's name.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.surveySubjects.Answer
import okhttp3.Request
import retrofit2.Response

/**
 * The poll-file helpers of PollFileUtils.kt under the name their callers (MediaRepository) use:
 * PollFileUtils.pattern, PollFileUtils.updatePollFile(...), ...
 */
object PollFileUtils {

    /**
     * The calls are fully qualified because an unqualified name inside this object would resolve
     * to the object's own member and call itself; the getter reads the top-level value on every
     * access.
     */
    val pattern: Regex
        get() = com.quadatro.orgovik.workers.pattern

    fun removePollFile(answers: List<Answer>?, voterId: String, fileId: String, fileName: String): List<Answer> =
        com.quadatro.orgovik.workers.removePollFile(answers, voterId, fileId, fileName)

    fun <T> describeRequest(response: Response<T>, request: Request): String =
        com.quadatro.orgovik.workers.describeRequest(response, request)

    fun updatePollFile(answers: List<Answer>?, voterId: String, pollFileId: String, fileName: String): List<Answer> =
        com.quadatro.orgovik.workers.updatePollFile(answers, voterId, pollFileId, fileName)
}
