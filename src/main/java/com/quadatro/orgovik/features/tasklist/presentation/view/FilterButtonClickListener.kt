/*
 * Mode 0 pushes the fragment's local filter state into the model's filter subject, saves the
 * subject's value as JSON in preferences, then sets dismissResult and dismisses. Any other mode
 * resets the local state to defaults and leaves the dialog open.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import android.view.View
import com.google.gson.Gson
import com.quadatro.orgovik.features.tasklist.data.FilterState
import strings.StringDecoder

class FilterButtonClickListener(
    val fragment: FilterFragment,
    val mode: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.localFilterState.value?.let {
                    fragment.model.filterSubject.onNext(it)
                }
                with(fragment.model) {
                    preferences.edit().putString(
                        StringDecoder.decode(-1731802508487631L),
                        Gson().toJson(filterSubject.value?: FilterState.createDefault())
                    ).apply()
                }
                fragment.dismissResult = true
                fragment.dismiss()
            }
            else -> fragment.localFilterState.setValue(FilterState.createDefault())
        }
    }
}
