/*
 * Handles a failed house request. It hides the house progress bar so loading stops, then prints
 * the stack trace; nothing is shown to the user.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.widget.ProgressBar
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide

class HouseErrorCallback(private val userCard: UserCardFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        userCard
            .requireView()
            .findViewById<ProgressBar>(R.id.pbUserHouse)
            .hide()

        error.printStackTrace()
    }
}
