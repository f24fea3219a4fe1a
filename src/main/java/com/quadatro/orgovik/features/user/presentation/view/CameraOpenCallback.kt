/*
 * Opens the camera for the user card. It adds a CameraFragment over the user card through the
 * parent fragment manager, tagged with the CameraFragment class name, and passes the captured
 * photo file back to the user card.
 */
package com.quadatro.orgovik.features.user.presentation.view

import app.helpers.BuilderUtils
import androidx.fragment.app.commit
import com.quadatro.orgovik.features.votercard.presentation.view.CameraFragment
import java.io.File

class CameraOpenCallback(private val userCard: UserCardFragment) : () -> Unit {
    override fun invoke() {
        userCard
            .parentFragmentManager.commit {
                add(
                    CameraFragment(
                        null
                    ) {
                        // Runs once the camera reports a capture. The file path is the capture
                        // directory, then a path separator, then whatever appendDecoded adds to
                        // the builder.
                        userCard.handlePhoto(
                            File(
                                BuilderUtils.appendDecoded(
                                    StringBuilder().append(CameraFragment.getCaptureDir()),
                                    File.separator,
                                    -1574452086631375L
                                )
                            )
                        )
                    },
                    CameraFragment::class.java.name
                )
            }
    }
}
