/*
 * Dispatches three click actions of the request card by code. Code 0 navigates to the request
 * members screen with an empty Bundle. Code 1 asks LocationHelper for the device location, with a
 * RequestCardActionListener on the fragment as the callback. Any other code shows the municipality
 * progress bar and loads MUNICIPALITY locations, passing them to onMunicipalitiesLoaded or
 * onMunicipalitiesLoadFailed.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.navigation.fragment.NavHostFragment
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.applyComputationSchedulersMaybe
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import app.location.LocationHelper

class RequestCardNavigationClickListener(private val fragment: RequestCardFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val navController = NavHostFragment.findNavController(fragment)
                navController.navigate(
                    R.id.action_requestCardFragment_to_requestMembersFragment, Bundle(), null, null
                )
            }
            1 -> {
                // requireContext and requireView throw IllegalStateException if the fragment is
                // detached or has no view when the click happens.
                LocationHelper.requestLocation(
                    fragment.requireContext(),
                    fragment.requireView(),
                    RequestCardActionListener(fragment)
                )
            }
            else -> {
                fragment.view!!.findViewById<ProgressBar>(R.id.pbrequestMunicipality).show()

                // Unlike the town and street loads, this one goes straight to the locations
                // repository and needs no parent id, so it runs even when the request has no
                // address.
                fragment.viewModel.interactor.locationsRepository.getLocationsByType(Location.Type.MUNICIPALITY)
                    .applyComputationSchedulersMaybe()
                    .bindToLifecycle(fragment.requireView())
                    .subscribeMaybeAndTrace(
                        onSuccess = fragment::onMunicipalitiesLoaded, onError = fragment::onMunicipalitiesLoadFailed
                    )
            }
        }
    }

}
