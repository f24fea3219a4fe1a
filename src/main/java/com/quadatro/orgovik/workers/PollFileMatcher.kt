/*
 * Matches a poll file whose filename and id both equal the values given at construction.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.surveySubjects.PollFile
import java.util.function.Predicate

class PollFileMatcher(
    private val filename: String,
    private val fileId: String
): Predicate<Any?> {
    override fun test(fileRef: Any?): Boolean {
        // Any value that is not a PollFile, null included, makes the cast throw instead of
        // returning false.
        return (fileRef as PollFile).filename == filename && fileRef.id == fileId
    }
}
