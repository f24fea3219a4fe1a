package com.quadatro.orgovik.features.locations.presentation.view

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.adapters.DateInstantQuestionBinder
import com.quadatro.orgovik.features.polls.presentation.view.adapters.GeopointManuallyBinder
import com.yandex.mapkit.geometry.Point
import android.view.View
import java.util.Collections
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref

// The date/instant chip and the geo point button of a poll question, under the names the shared
// click listener calls them: the binder's own members.

/** The question's column. */
val NodeStructureHolder.column: ColumnStructure get() = structure

/** The stored answer text. */
val NodeStructureHolder.value: String get() = text

/** The binder's validator on a column: (valid, message). */
fun DateInstantQuestionBinder.validate(column: ColumnStructure): Pair<Boolean, String> = validator(column)

/** DATE or INSTANT: the column type the binder was made for. */
val DateInstantQuestionBinder.dateType: ColumnStructure.Type get() = columnType

fun DateInstantQuestionBinder.formatInstant(timeInMillis: Long): String = formatDate(timeInMillis)

fun DateInstantQuestionBinder.saveValue(answer: NodeStructureHolder, text: String) = saveAnswer(answer, text)

private val binderErrors: MutableMap<DateInstantQuestionBinder, Boolean> = Collections.synchronizedMap(WeakHashMap())

/** Whether the last check of the chip's answer failed (set when the validator refuses it). */
var DateInstantQuestionBinder.hasError: Boolean
    get() = binderErrors[this] ?: false
    set(value) {
        binderErrors[this] = value
    }

/** The geo point button: opens the picker at the last point shown (ref). */
@Suppress("UNCHECKED_CAST")
fun GeopointManuallyBinder.Companion.onGeopointClick(
    binder: GeopointManuallyBinder,
    ref: Ref.ObjectRef<*>,
    holder: NodeStructureHolder,
    view: View
) = openGeoPicker(binder, ref as Ref.ObjectRef<Point>, holder, view)
