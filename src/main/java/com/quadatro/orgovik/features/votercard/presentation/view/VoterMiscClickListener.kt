/*
 * A click listener whose action is chosen by kind, with target cast to match that kind. Kind 0
 * builds an intent from a decoded action and a decoded prefix followed by the voter's phone, or
 * shows a toast when there is no phone. Kind 1 loads HOUSE locations for the fragment's selected
 * street. Any other kind flips the camera facing on a CameraFragment. Pairing a kind with the
 * wrong fragment type throws ClassCastException at the cast.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.applyComputationSchedulersMaybe
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import strings.StringDecoder

class VoterMiscClickListener(
    val target: Fragment,
    val kind: Int,
): View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind){
            0 -> {
                val fragment = target as VoterFragment
                // A null, empty or whitespace-only phone takes the toast branch instead of
                // starting an activity.
                if (!fragment.viewModel.voter.phone.isNullOrBlank()) {
                    val intent = Intent(
                        StringDecoder.decode(-1905551115480015L),
                        Uri.parse(StringDecoder.decode(-1905667079597007L) + fragment.viewModel.voter.phone)
                    )
                    // FLAG_ACTIVITY_NEW_TASK starts the target activity in a new task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    fragment.startActivity(intent)
                } else {
                    Toast.makeText(fragment.requireContext(), StringDecoder.decode(-1905688554433487L), Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val fragment = target as VoterFragment
                fragment.requireView().findViewById<ProgressBar>(R.id.pbVoterHouse).show()
                // Requires a selected street; nothing is loaded when it is null.
                fragment.selectedStreet?.let {
                    // Houses are looked up by the street's id on computation schedulers. The query
                    // is bound to the fragment's root view, so it ends when that view detaches.
                    // Results go to housePickerOnNext, and failures go to housePickerOnError.
                    fragment.viewModel.getLocationsByType(it.id, Location.Type.HOUSE)
                        .applyComputationSchedulersMaybe()
                        .bindToLifecycle(fragment.requireView())
                        .subscribeMaybeAndTrace(
                            onSuccess = housePickerOnNext(fragment),
                            onError = housePickerOnError(fragment)
                        )
                }
            }
            else -> {
                val fragment = target as CameraFragment
                // BACK switches to FRONT, and any other facing switches to BACK.
                if (fragment.requireView().findViewById<CameraView>(R.id.camera).facing == Facing.BACK)
                    fragment.requireView().findViewById<CameraView>(R.id.camera).facing = Facing.FRONT
                else
                    fragment.requireView().findViewById<CameraView>(R.id.camera).facing = Facing.BACK
            }
        }
    }
}
