/*
 * Runnable whose untyped constructor arguments are cast according to bindingTask. With 0 it binds
 * a MultilineChip to a question: it sets the chip's tag and checked state and attaches a
 * PollChipClickListener in mode 0. With any other value it writes an OtherExt, its poll and its
 * changes through the worker's otherDao. Arguments that don't match the chosen mode fail at the
 * casts with ClassCastException.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import com.quadatro.core.data.model.OtherExt
import com.quadatro.core.data.model.OtherPollExt
import com.quadatro.core.data.model.surveySubjects.OtherPollChanges
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.workers.UploadWorker
import com.quadatro.uikit.multilineChips.MultilineChip

class PollChipBindingTask(
    val chip: Any?,
    val chipTag: Any,
    val binder: Any,
    val question: Any,
    val bindingTask: Int
) : Runnable {

    override fun run() {
        when (bindingTask) {
            0 -> {
                val chip = chip as MultilineChip
                val chipTag = chipTag as String
                val binder = binder as QuestionChipsBinder2
                val question = question as NodeStructureHolder
                chip.tag = chipTag
                // The chip is checked only when its tag is among the selections decoded from the
                // question text; nothing here sets it to false, so a chip that is already checked
                // stays checked.
                if (binder.decodeSelection(question.text).contains(chipTag)) {
                    chip.isChecked = true
                }

                // the checked state is switched by the click listener only
                chip.setCheckableOnTouch(false)
                // Mode 0 of the listener runs the readonly, validation, max-selection and
                // exclusive-tag handling for QuestionChipsBinder2.
                chip.setOnClickListener(PollChipClickListener(question, binder, chip, 0))

                // also visually disable the chip when question or survey is readonly
                val isQuestionReadonly = question.structure.readonly == true || binder.fragment.reportTable?.readonlyMode == true
                chip.isEnabled = !isQuestionReadonly
            }
            else -> {
                val ext = chip as OtherExt?
                val worker = chipTag as UploadWorker
                val otherPoll = binder as OtherPollExt
                val otherPollChanges = question as OtherPollChanges

                // The other and its changes both take otherPollChanges.otherId before saving, so
                // their rows share that id; each save is skipped when ext or that field is null.
                ext?.other?.let { other ->
                    other.id = otherPollChanges.otherId
                    worker.database
                        .otherDao()
                        .saveOther(other)
                }

                ext?.changes?.let { changes ->
                    changes.id = otherPollChanges.otherId
                    worker.database
                        .otherDao()
                        .saveOtherChanges(changes)
                }

                // The poll and the poll changes are saved on every run, even when ext is null.
                worker.database
                    .otherDao()
                    .saveOtherPoll(otherPoll.otherPoll)

                worker.database
                    .otherDao()
                    .saveOtherPollChanges(otherPollChanges)
            }
        }
    }
}
