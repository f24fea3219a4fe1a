/*
 * Helpers that edit the JSON list of poll files kept in an answer's value, plus one that formats a
 * request and response for logging. Both edit helpers copy the answer list and find the answer
 * whose id equals the voter id. They parse its value with PollFile.fromJson, change that list and
 * write it back with PollFile.toJson. Only the list is copied; the answer objects are shared with
 * the caller, so their values change in place.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.mapper.buildDottedKey
import com.quadatro.core.data.mapper.clearFromIDs
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.core.system.extensions.bodyPreview
import okio.Buffer
import okhttp3.Request
import retrofit2.Response
import strings.StringDecoder

val pattern = StringDecoder.decode(-2078865930775503L).toRegex()

/**
 * Null answers give an empty list. A missing answer, a null value or JSON that fails to parse
 * leaves the list unchanged. PollFileMatcher decides which entries are removed.
 */
fun removePollFile(answers: List<Answer>?, voterId: String, fileId: String, fileName: String): List<Answer> {
    val pollFiles = answers?.toMutableList()
    pollFiles?.find { it.id == voterId }?.let {
        it.value?.let { json ->
            PollFile.fromJson(json)?.toMutableList()?.let { list ->
                list.removeIf(PollFileMatcher(fileName, fileId))
                it.value = PollFile.toJson(list)
            }
        }
    }
    return pollFiles ?: emptyList()
}

fun <T> describeRequest(response: Response<T>, request: Request): String {
    StringDecoder.decode(-2077586030521295L)
    StringDecoder.decode(-2077624685226959L)
    // The string holds the HTTP code, a body preview limited by 5000, a separator, and then the
    // request body written into a buffer and read as UTF-8; a null body adds nothing.
    return "${response.raw().code} ${response.raw().bodyPreview(5000)}${StringDecoder.decode(-2077723469474767L)}${Buffer().apply { request.body?.writeTo(this) }.readUtf8()}"
}

fun updatePollFile(answers: List<Answer>?, voterId: String, pollFileId: String, fileName: String): List<Answer> {
    // Null answers give a new list holding one answer for this voter with a single file entry.
    val pollFiles = answers?.toMutableList() ?: return mutableListOf(Answer(voterId, PollFile.toJson(listOf(PollFile(pollFileId, fileName)))))
    var operationFinished = pollFiles.find { it.id == voterId }?.let {
        it.value?.let { json ->
            PollFile.fromJson(json)?.let { files ->
                files.find { file -> file.filename == fileName && file.id == StringDecoder.decode(-2077895268166607L) }?.let { pFile ->
                    pFile.id = pollFileId

                    // The filename is split on a separator, and its first and second parts are
                    // parsed as Long, so a name without two numeric parts throws here.
                    val fileVoterId = fileName.split(StringDecoder.decode(-2077903858101199L))[0].toLong()
                    val fileMemberId = fileName.split(StringDecoder.decode(-2077912448035791L))[1].toLong()
                    // The new name is built from the name as trimmed by clearFromIDs with 4, both
                    // parsed numbers, the voter id and the new file id.
                    pFile.filename = buildDottedKey(clearFromIDs(pFile.filename, 4), fileVoterId, fileMemberId, voterId, pollFileId)
                }
                it.value = PollFile.toJson(files)
                // This is true whenever the file list was parsed and rewritten, even if no entry
                // matched, so no second answer is added.
                true
            }
        }
    } ?: false

    // No answer with stored files was found: add a new one holding just this file
    if (!operationFinished)
        pollFiles.add(Answer(voterId, PollFile.toJson(listOf(PollFile(pollFileId, fileName)))))
    return pollFiles
}
