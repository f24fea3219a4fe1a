/*
 * Handles filter dialog buttons by action code. Code 0 casts the target to AddressPickerDialog,
 * writes or removes the address filter in the view model's table filter state, and then navigates
 * up. Every other code casts the target to Dialog and dismisses it. Because the target is typed
 * Any, the action code must match the target's real type, or the cast throws ClassCastException.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.fragment.NavHostFragment
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.supporters.data.ColumnState
import com.quadatro.orgovik.features.supporters.data.FilterColumnState
import com.quadatro.orgovik.features.supporters.data.FilterOperator
import com.quadatro.orgovik.features.supporters.data.SelectedAddress

/**
 * Click listener for filtering dialog buttons
 */
class FilterDialogClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                (target as AddressPickerDialog).apply {
                    // An address filter is only stored when both municipality and city are chosen;
                    // street, house and apartment may be null. If either required part is missing,
                    // the address filter is cleared instead.
                    if (selectedMunicipality != null && selectedCity != null) {
                        viewModel.tableFilterState.apply {
                            // If the current value is null, nothing is edited and null is written
                            // back unchanged.
                            val tableState = this.value
                            tableState?.let {
                                // The state map is copied into a new mutable map and then
                                // reassigned, so the old map is never edited in place; a null
                                // state starts from an empty map. The address filter is keyed by
                                // ColumnState.columnNames[5], the same key that the else branch
                                // removes.
                                it.state = (it.state ?: emptyMap()).toMutableMap().apply {
                                    set(
                                        ColumnState.columnNames[5],
                                        FilterColumnState(
                                            FilterOperator.EQUAL,
                                            address = SelectedAddress(
                                                selectedMunicipality!!,
                                                selectedCity!!,
                                                selectedStreet,
                                                selectedHouse,
                                                requireView().findViewById<AppCompatEditText>(
                                                    R.id.voterApartmentEt
                                                ).text?.let { if (it.isEmpty()) null else it.toString() },
                                            )
                                        )
                                    )
                                }
                            }
                            // Assigning the edited object back to value publishes the change, even
                            // though it is the same object that was read.
                            value = tableState
                        }
                    } else {
                        viewModel.tableFilterState.apply {
                            val tableState = this.value
                            tableState?.let {
                                it.state = (it.state ?: emptyMap()).toMutableMap().apply {
                                    // Removing the key drops only the address filter and leaves
                                    // the other column filters in place.
                                    remove(ColumnState.columnNames[5])
                                }
                            }
                            value = tableState
                        }
                    }
                    // Both branches close the dialog once the filter state is updated.
                    NavHostFragment.findNavController(this).navigateUp()
                }
            }
            else -> {
                (target as Dialog).dismiss()
            }
        }

    }

}
