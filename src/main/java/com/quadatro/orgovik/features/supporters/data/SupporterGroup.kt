/*
 * Holds one titled group of supporter rows and renders it as text from its id, title and rows,
 * ending with ')'.
 */
package com.quadatro.orgovik.features.supporters.data

import app.helpers.AppUtils
import app.helpers.ViewHelpers
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.SupporterEntry

data class SupporterGroup(
    var id: Long,
    var title: String,
    var rows: List<SupporterEntry>,
){
    override fun toString(): String =
        buildString {
            // The opening text is decoded from a constant, and each field below is appended with
            // its own constant.
            append(strings.StringDecoder.decode(-1180646535261135L))
            ViewHelpers.appendLongs(this, id, -1180719549705167L)
            ViewHelpers.appendStringText(this, title, -1180753909443535L)
            AppUtils.appendListAndBuild(this, rows, ')')
        }
}
