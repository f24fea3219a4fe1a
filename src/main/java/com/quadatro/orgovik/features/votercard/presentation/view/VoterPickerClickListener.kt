/*
 * Handles picker clicks on the voter card, with the action chosen by kind. Kind 0 shows a dialog
 * with an age number picker limited to 18..130, whose positive button is handled by
 * PickerDialogClickListener with kind 1. Any other kind shows the street progress bar and loads
 * STREET locations for the fragment's selected municipality on computation schedulers. Results go
 * to the fragment-built street callbacks.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.territories.presentation.card.view.CardPickerListener
import com.quadatro.orgovik.features.territories.presentation.card.view.PickerDialogClickListener
import com.quadatro.orgovik.system.extensions.applyComputationSchedulersMaybe
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import strings.StringDecoder

class VoterPickerClickListener(
    val fragment: VoterFragment,
    val kind: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind){
            0 -> {
                // The picker layout is inflated without a parent because the AlertDialog becomes
                // its container through setView.
                val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_numberpicker, null)
                dialogView.findViewById<FastNumberPickerView>(R.id.numberPicker).apply {
                    // The list holds 113 labels, one for each value from 18 to 130, so the labels
                    // line up one-to-one with the range set next.
                    displayedValues = (18..130).toList().map { it.toString() }.toTypedArray()
                    minValue = 18
                    maxValue = 130
                    // The starting value is the voter's age raised to at least 18, and a null age
                    // gives 18. For example, 16 becomes 18 and 40 stays 40.
                    value = fragment.viewModel.voter.age?.let { maxOf(it, 18) } ?: 18
                    setOnScrollListener(CardPickerListener(this, 1))
                }
                AlertDialog.Builder(fragment.requireContext())
                    .apply {
                        setView(dialogView)
                        // The positive button's listener receives dialogView so it can read the
                        // chosen value from the picker. No negative button is set.
                        setPositiveButton(
                            StringDecoder.decode(-1907638469585871L),
                            PickerDialogClickListener(
                                dialogView,
                                fragment,
                                1
                            )
                        )
                    }.create()
                    .show()
            }
            else -> {
                fragment.requireView().findViewById<ProgressBar>(R.id.pbVoterStreet).show()
                // Streets are queried by the municipality's id. When no municipality is selected,
                // no query runs.
                fragment.selectedMunicipality?.let { municipality ->
                    fragment.viewModel.getLocationsByType(municipality.id, Location.Type.STREET)
                        .applyComputationSchedulersMaybe()
                        .bindToLifecycle(fragment.requireView())
                        .subscribeMaybeAndTrace(
                            onSuccess = streetPickerOnNext(fragment),
                            onError = streetPickerOnError(fragment)
                        )
                }
            }
        }
    }
}
