/*
 * Describes a task group row: its id, texts, item count and a mutable expanded flag.
 */
package com.quadatro.orgovik.features.tasklist.presentation.adapters

data class TaskGroupItem(
    val id: Long,
    val title: String = strings.StringDecoder.decode(-1739859867134927L),
    val subtitle: String = strings.StringDecoder.decode(-1739864162102223L),
    val count: Int = 0,
    var expanded: Boolean = false
)
