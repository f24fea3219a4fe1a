/*
 * Error callback that hides the fragment's pbUserCity progress bar so it stops spinning after a
 * failure, then prints the stack trace.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.widget.ProgressBar
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide

internal class CityPickerErrorHandler(private val fragment: UserCardFragment) :
    (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        fragment.run {
            val view = requireView()
            view.findViewById<ProgressBar>(R.id.pbUserCity).hide()

            e.printStackTrace()
        }
    }

}
