/*
 * Dispatches a click to one of three actions, chosen by the state passed to the constructor, and
 * casts the untyped target to the type that action needs. State 0 loads houses for the selected
 * street, 1 dismisses a camera fragment, and any other value toggles video playback. The caller
 * must pair each state with a matching target, or the cast throws ClassCastException.
 */
package com.quadatro.orgovik.features.user.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.view.View
import android.widget.ProgressBar
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.votercard.presentation.view.CameraFragment
import com.quadatro.orgovik.system.extensions.applyComputationSchedulersMaybe
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import app.progress.YouTubePlayerController

class MultiActionClickListener(private val target: Any, private val state: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (state) {
            0 -> {
                val userCard = target as UserCardFragment
                val viewById = userCard.requireView().findViewById<ProgressBar>(R.id.pbUserHouse)
                val street = userCard.selectedStreet
                // Houses are requested only when both a municipality and a street are selected;
                // otherwise the click does nothing and the progress bar stays hidden.
                if (userCard.selectedMunicipality != null && street != null) {
                    viewById.show()
                    // The load runs on computation schedulers and is bound to the fragment view's
                    // lifecycle, so it is disposed with that view; results go to HousePickerOnNext
                    // and failures to HousePickerOnError.
                    userCard.viewModel.loadLocations(street.id, Location.Type.HOUSE)
                        .applyComputationSchedulersMaybe()
                        .bindToLifecycle(userCard.requireView())
                        .subscribeMaybeAndTrace(HousePickerOnNext(userCard), HousePickerOnError(userCard))
                }
            }

            1 -> {
                val cameraFragment = target as CameraFragment
                cameraFragment.dismiss()
            }

            else -> {
                val youTubePlayerController = target as YouTubePlayerController
                // A playing player is paused, and any other player state starts playback.
                if (youTubePlayerController.playing) {
                    youTubePlayerController.youTubePlayer.pause()
                } else {
                    youTubePlayerController.youTubePlayer.play()
                }
            }
        }
    }
}
