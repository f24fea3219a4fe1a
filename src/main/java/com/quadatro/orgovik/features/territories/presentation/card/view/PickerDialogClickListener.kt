/*
 * Confirm handler for picker dialogs, switched by `mode`. Mode 0 maps the picker index to a
 * `LocationInfo.Availability` constant by ordinal, then shows its text and stores it on the
 * LocationCardFragment's view model. Every other mode hands the dialog, the button and the view to
 * `VoterFragment.onAgeConfirmed`.
 */
package com.quadatro.orgovik.features.territories.presentation.card.view

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quadatro.core.data.model.LocationInfo
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.votercard.presentation.view.VoterFragment
import com.quadatro.orgovik.system.widget.FastNumberPickerView

/**
 * `view` must be the inflated dialog layout that contains `numberPicker`; in the delegated mode it
 * is passed on as is.
 */
class PickerDialogClickListener(val view:View, val fragment: Fragment, val mode: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(mode){
            0->{
                val t:LocationCardFragment=fragment as LocationCardFragment
                val index=view.findViewById<FastNumberPickerView>(R.id.numberPicker).value
                val value=
                    LocationInfo.Availability.values().getOrNull(index)
                if(value!=null) {
                    t.requireView().findViewById<TextView>(R.id.availabilityEt).text = value.text
                    // When `locationInfo` is null, the field still shows the chosen text but the
                    // value is not saved.
                    t.viewModel.locationInfo?.availability = value
                }
            }
            else->{
                // In this mode the fragment must be a VoterFragment; otherwise the cast throws.
                VoterFragment.onAgeConfirmed(view,fragment as VoterFragment,dialog,which)
            }
        }
    }
}
