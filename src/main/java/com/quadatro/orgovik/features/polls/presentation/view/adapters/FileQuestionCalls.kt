package com.quadatro.orgovik.features.polls.presentation.view.adapters

import androidx.recyclerview.widget.AsyncListDiffer
import com.quadatro.core.data.mapper.buildDottedKey

/**
 * What the file question's picker accepts: pictures, video, sound, documents and text (the
 * gallery intent's extra MIME types).
 */
val pickerMimeTypes: List<String> = listOf("image/*", "video/*", "audio/*", "application/*", "text/*")

/** This file name with the task, poll, column and file ids in front (see buildDottedKey). */
fun String.buildDottedKey(taskId: Long, pollId: Long, columnId: String, fileId: String): String =
    buildDottedKey(this, taskId, pollId, columnId, fileId)

/** The list the differ shows now. */
val <T> AsyncListDiffer<T>.items: List<T>
    get() = currentList
