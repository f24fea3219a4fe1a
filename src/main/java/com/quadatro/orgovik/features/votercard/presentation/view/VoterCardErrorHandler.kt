/*
 * Handles a failed operation for VoterFragment: if the fragment still has a view, it re-enables
 * the imageViewStatistic button, then it prints the throwable's stack trace.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.orgovik.R
import com.quadatro.uikit.OutlineButton

internal class VoterCardErrorHandler(
    private val fragment: VoterFragment
) : (Throwable) -> Unit {

    override fun invoke(
        thr: Throwable
    ) {
        fragment.view?.findViewById<OutlineButton>(
            R.id.imageViewStatistic
        )?.isEnabled =
            true
        thr.printStackTrace()
    }
}
