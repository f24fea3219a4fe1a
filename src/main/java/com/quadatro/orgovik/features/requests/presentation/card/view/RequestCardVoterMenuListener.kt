/*
 * Handles clicks on the popup built by RequestCardMenuClickListener by comparing the clicked
 * item's title with three decoded strings. One title opens the voter screen for the first item of
 * the voter flow. Another publishes NEED_DELETE on the selected voter id flow, and the third
 * navigates to the request members screen. A title that matches none of them does nothing.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.requests.presentation.card.viewmodel.SelectedVoterIdState
import strings.StringDecoder

class RequestCardVoterMenuListener(private val fragment: RequestCardFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.title) {
            // This branch acts only when the first flow item exists and is a VoterUI; an empty
            // list or another item type makes it a no-op.
            StringDecoder.decode(-1658113754590159L) -> (fragment.viewModel.voterFlow.items().getOrNull(0) as? VoterUI)
                ?.run {
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.voterFragment,
                        bundleOf(
                            StringDecoder.decode(-1658173884132303L) to this,
                            StringDecoder.decode(-1658199653936079L) to ReportTableDto(
                                0L, null, 0L, StringDecoder.decode(-1658238308641743L),
                                StringDecoder.decode(-1658242603609039L), 0L
                            ),
                            StringDecoder.decode(-1658246898576335L) to true,
                            StringDecoder.decode(-1658319913020367L) to R.id.requestCardFragment
                        ),
                        null,
                        null
                    )
                }
            // Nothing is deleted here; this line only publishes the state.
            StringDecoder.decode(-1658358567726031L) -> fragment.viewModel.selectedVoterIdFlow.publish(SelectedVoterIdState.NEED_DELETE)
            StringDecoder.decode(-1658397222431695L) -> NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_requestCardFragment_to_requestMembersFragment, Bundle(), null, null)
        }

        // Returning true marks the click as handled, even for titles that match no branch.
        return true
    }

}
