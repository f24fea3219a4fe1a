/*
 * Handles two clicks on the user card, chosen by state. State 0 opens a question dialog about
 * choosing an account; any other value loads municipalities and passes them to the municipality
 * picker callbacks. Both branches need the fragment attached: the first forces its activity with
 * !!, the second calls requireView, and either throws when the activity or view is missing.
 */
package com.quadatro.orgovik.features.user.presentation.view

import com.quadatro.orgovik.features.supporters.presentation.table.api
import com.quadatro.orgovik.features.supporters.presentation.table.locationSource
import com.quadatro.orgovik.features.supporters.presentation.table.getLocations
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.view.View
import android.widget.ProgressBar
import com.quadatro.core.data.model.Location
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.applyComputationSchedulersMaybe
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import strings.StringDecoder

class UserCardClickListener(private val userCard: UserCardFragment, private val state: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (state) {
            0 -> {
                val fragmentManager = userCard.activity?.supportFragmentManager!!
                StringDecoder.decode(-1569809226984399L)
                // The dialog can be cancelled, and its positive and negative buttons are routed to
                // ChooseAccountDialogListener and ChooseAccountDialogNegativeListener, each given
                // the same fragment.
                DesignedQuestionDialog.show(
                    fragmentManager,
                    StringDecoder.decode(-1569959550839759L),
                    StringDecoder.decode(-1570152824368079L),
                    ChooseAccountDialogListener(userCard),
                    ChooseAccountDialogNegativeListener(userCard),
                    positive = StringDecoder.decode(-1570157119335375L),
                    negative = StringDecoder.decode(-1570178594171855L),
                    cancelable = true
                )
            }
            else -> {
                val viewById = userCard.requireView().findViewById<ProgressBar>(R.id.pbUserMunicipality)
                // The progress bar is shown before the request, and nothing in this method hides
                // it again.
                viewById.show()
                // Municipalities are read from the repository's location source directly, not
                // through a view model method. The request runs on computation schedulers and is
                // disposed with the fragment's view; results go to MunicipalityPickerOnNext and
                // failures to MunicipalityPickerOnError.
                userCard.viewModel.repository.locationSource.getLocations(Location.Type.MUNICIPALITY)
                    .applyComputationSchedulersMaybe()
                    .bindToLifecycle(userCard.requireView())
                    .subscribeMaybeAndTrace(MunicipalityPickerOnNext(userCard), MunicipalityPickerOnError(userCard))
            }
        }
    }
}
