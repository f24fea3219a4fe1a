/*
 * Handles three click actions on the request card by code. Code 0 opens the step editor with the
 * view model's localId when the navigation arguments mark the card editable, and otherwise commits
 * the view model. Code 1 shows the city progress bar and loads TOWN locations under the request's
 * municipality. Any other code opens a DatePickerDialog whose choice goes to
 * RequestDateSetListener.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.app.DatePickerDialog
import android.view.View
import android.widget.ProgressBar
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.applyComputationSchedulersMaybe
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import strings.StringDecoder
import java.util.Calendar

class RequestCardPickerClickListener(private val fragment: RequestCardFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // editable comes from RequestCardFragmentArgs and is false when the bundle lacks
                // the key, so such cards take the commit branch.
                if (fragment.navArgs.editable) {
                    val navController = NavHostFragment.findNavController(fragment)
                    navController.navigate(
                        R.id.requestStepFragment,
                        bundleOf(
                            StringDecoder.decode(-1656034990418895L) to fragment.viewModel.localId
                        ),
                        null,
                        null
                    )
                } else fragment.viewModel.commit()
            }
            1 -> {
                fragment.view!!.findViewById<ProgressBar>(R.id.pbrequestCity).show()

                // The chain stops at the first null, so without a municipality id no towns load
                // and the progress bar stays visible; towns depend on the municipality in the same
                // way that streets depend on the town.
                fragment.viewModel.mergedRequest?.address?.municipality?.id?.run {
                    fragment.viewModel.loadLocations(this, Location.Type.TOWN)
                        .applyComputationSchedulersMaybe()
                        .bindToLifecycle(fragment.requireView())
                        .subscribeMaybeAndTrace(
                            onSuccess = fragment::onCitiesLoaded, onError = fragment::onCitiesLoadFailed
                        )
                }
            }
            else -> {
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the current date
                // passes through unchanged as the initial selection.
                val calendar = Calendar.getInstance()
                DatePickerDialog(
                    v!!.context, RequestDateSetListener(fragment), calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
                ).run {
                    // minDate is in epoch milliseconds. The request's createdAt is used when
                    // present and the current time otherwise, so days before that point cannot be
                    // picked.
                    datePicker.minDate = fragment.viewModel.mergedRequest?.createdAt ?: System.currentTimeMillis()
                    show()
                }
            }
        }
    }
}
