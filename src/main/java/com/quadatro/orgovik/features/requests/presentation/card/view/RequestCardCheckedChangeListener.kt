/*
 * Routes a checkbox toggle by the action code given at construction: code 0 treats the host as
 * RequestCardFragment and records the same-location flag, while any other code hands the event to
 * VoterFragment.onHaveNotDecidedChecked.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.quadatro.core.data.model.Request
import com.quadatro.orgovik.features.votercard.presentation.view.VoterFragment

class RequestCardCheckedChangeListener(private val fragment: Fragment, private val action: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

        when (action) {
            0 -> {
                (fragment as RequestCardFragment).run {
                    viewModel.sameLocationAsMember.value = isChecked
                    // The value is written both to the observable field and to the changes record,
                    // keyed by the Request property.
                    viewModel.changes.set(Request::sameLocationAsMember, isChecked)
                }
            }
            else -> VoterFragment.onHaveNotDecidedChecked(fragment as VoterFragment, button, isChecked)
        }

    }
}
