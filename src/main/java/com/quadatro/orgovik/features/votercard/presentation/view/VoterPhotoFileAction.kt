/*
 * Loads the voter's photo from a file path. The path is built as the camera capture directory, a
 * separator, the voter id and a decoded suffix, so it depends on the voter id at call time.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import java.io.File
import helpers.appendText

internal class VoterPhotoFileAction(
    private val fragment: VoterFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.loadPhoto(File(buildString {
            append(CameraFragment.getCaptureDir())
            appendText(File.separator, -1874597286177743L)
            append(fragment.viewModel.voter.id)
            append(strings.StringDecoder.decode(-1874627350948815L))
        }))
    }
}
