/*
 * Mirrors Content's fields but makes every one nullable and leaves out isNew, so any field may be
 * absent.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

@Keep
data class ContentDto(
    val id: Long?,
    val name: String?,
    val author: String?,
    val createdBy: Creator?,
    val createdAt: Long?,
    val archived: Boolean?,
    val type: String?,
    val linkUrl: String?,
    val file: FileAttachment?,
    val pages: Long?,
    val canDownload: Boolean?,
    val beginsAt: Long?,
    val endsAt: Long?
)
