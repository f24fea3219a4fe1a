/*
 * RxJava map function that casts its input to OtherUI and stores its id in fragment.startTime. It
 * then emits the OtherUI on viewModel.subject and returns the task's columns, or an empty list
 * when those are null.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.OtherUI

class PollColumnsHandler(private val fragment: OtherPollFragment) :
    io.reactivex.functions.Function<Any?, List<ColumnStructure>> {

    override fun apply(otherUI: Any): List<ColumnStructure> {
        val other = otherUI as OtherUI
        fragment.startTime = other.id
        fragment.viewModel.subject.onNext(other)
        
        return fragment.viewModel.getTask().columns ?: emptyList()
    }
}
