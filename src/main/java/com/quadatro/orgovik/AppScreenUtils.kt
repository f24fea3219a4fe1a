package com.quadatro.orgovik

import android.view.View
import android.widget.LinearLayout
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.orgovik.features.requests.presentation.card.view.RequestCardFragment
import com.quadatro.orgovik.features.votercard.presentation.view.VoterFragment

/**
 * AppUtils' two members that take a screen, apart from it so that AppUtils (and the data classes
 * and workers that use it) need no screen.
 */
object AppScreenUtils {

    @JvmStatic
    fun setEnabledWithAlpha(
        layout: LinearLayout, enabled: Boolean, alpha: Float, fragment: RequestCardFragment, i: Int
    ): View? {
        layout.isEnabled = enabled
        layout.alpha = alpha
        // Returns the view with id i looked up in fragment, not the layout.
        return fragment.`_$_findCachedViewById`(i)
    }

    @JvmStatic
    fun getVotingMode(fragment: VoterFragment): Voter.VotingMode? {
        return fragment.viewModel.currentVoter().votingMode
    }
}
