/*
 * Builds an adapter delegate that shows each flat as a button coloured by its stored answer for
 * answerId. On click it pushes a copied flat list with that answer advanced into the shared
 * BehaviorSubject.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.content.res.ColorStateList
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.FlatListItem
import io.reactivex.subjects.BehaviorSubject

fun flatGridDelegate(
    flatList: BehaviorSubject<List<FlatUI>>,
    answerId: String
): AdapterDelegate<List<DiffItem>> = adapterDelegateLayoutContainer<FlatListItem, DiffItem>(R.layout.item_flat_btn) {
    bind {
        containerView.findViewById<TextView>(R.id.btn).text = strings.StringDecoder.decode(-1493805485714383L) + item.flat.number
        // An answer missing for answerId, or one whose value matches no FlatBtnState text, gives
        // null here and falls back to NO.
        val answer = item.flat.answers.find { it.id == answerId }?.value?.let { value ->
            FlatBtnState.values().find { it.text == value }
        }
        val state = answer ?: FlatBtnState.NO
        containerView.findViewById<TextView>(R.id.btn).backgroundTintList =
            ColorStateList.valueOf(context.getColor(state.color))
        // Only NO uses the plain text colour.
        containerView.findViewById<TextView>(R.id.btn).setTextColor(
            if (state == FlatBtnState.NO) getColor(R.color.primary_text) else getColor(R.color.primary)
        )
        val view = containerView.findViewById<TextView>(R.id.btn)
        view.setOnClickListener {
            val currentState = state
            val newState = currentState.next()

            // Flats are copied before one is changed, so the list the subject holds is not edited
            // in place. A flat id that isn't found leaves all answers as they were.
            flatList.onNext(flatList.value.orEmpty().map { it.copy() }.apply {
                find { it.id == item.flat.id }?.apply {
                    (answers.filter { it.id != answerId } + Answer(answerId, newState.text)).also {
                        // This replaces the flat's answer for answerId and keeps its other answers.
                        answers = it
                    }
                }
            }.toList())
        }
    }
}
