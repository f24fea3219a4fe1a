/*
 * Handles the two buttons of AddressPickerDialog, choosing the behaviour by an integer action
 * code. Code 0 leaves the dialog through navigation. Any other code asks the dialog's view model
 * for the towns of the selected municipality and passes the result to the dialog's city picker.
 * The request is tied to the dialog's view lifecycle.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.system.extensions.applySchedulers
import com.quadatro.orgovik.system.extensions.subscribeBy

/**
 * Click listener for the address picker dialog: closes it or loads the towns of the selected municipality
 */
class AddressPickerClickListener(val dialog: AddressPickerDialog, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                NavHostFragment.findNavController(dialog).navigateUp()
            }

            else -> {
                // With no municipality selected this click does nothing.
                if (dialog.selectedMunicipality != null) {
                    // The first callback is empty; the second receives the fetched towns and
                    // builds the city picker from them.
                    dialog.viewModel.fetchLocations(
                        dialog.selectedMunicipality!!.id,
                        Location.Type.TOWN
                    ).applySchedulers().bindToLifecycle(dialog.requireView()).subscribeBy(
                        { },
                        { data ->
                            dialog.setupCityPicker(
                                data
                            )
                        }
                    )
                }
            }
        }
    }

}
