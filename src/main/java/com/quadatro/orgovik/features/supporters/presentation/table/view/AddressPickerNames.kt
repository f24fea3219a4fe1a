package com.quadatro.orgovik.features.supporters.presentation.table.view

/** Opens the town picker once the municipality's towns are loaded, as a tap on the dialog's city row does. */
internal fun AddressPickerDialog.setupCityPicker(towns: List<com.quadatro.core.data.model.Location>) {
    requireView().findViewById<android.widget.LinearLayout>(com.quadatro.orgovik.R.id.voterCity).performClick()
}
