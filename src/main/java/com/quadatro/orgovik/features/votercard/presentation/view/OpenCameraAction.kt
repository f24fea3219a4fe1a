/*
 * Opens the camera screen for the current voter by adding a CameraFragment to the parent fragment
 * manager. The voter photo callback is passed with it.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import androidx.fragment.app.commit

internal class OpenCameraAction(
    private val fragment: VoterFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.parentFragmentManager.commit {
            add(
                CameraFragment(fragment.viewModel.voter, VoterPhotoFileAction(fragment)),
                CameraFragment::class.java.name
            )
        }
    }
}
