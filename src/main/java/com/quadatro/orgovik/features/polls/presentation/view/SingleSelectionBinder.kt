/*
 * Click listener that, for kind 0, forwards the click to VoterPollCardOnViewInit with the fragment
 * cast to VoterPollCardFragment; any other kind calls observeAnswers.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.view.View

class SingleSelectionBinder(
    private val fragment: BasePollCardFragment<*>,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> VoterPollCardOnViewInit.onClick(fragment as VoterPollCardFragment, v)
            else -> fragment.observeAnswers()
        }
    }
}
