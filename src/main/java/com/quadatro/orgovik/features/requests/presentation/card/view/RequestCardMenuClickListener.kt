/*
 * Handles two click targets on the request card by action code. Code 0 opens a PopupMenu built
 * from the table_state resource plus three items with decoded titles, and routes selections to
 * RequestCardVoterMenuListener. Any other code shows the street progress bar and loads STREET
 * locations under the request's town, delivering the result to onStreetsLoaded or
 * onStreetsLoadFailed.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.view.View
import android.widget.PopupMenu
import android.widget.ProgressBar
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.applyComputationSchedulersMaybe
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import strings.StringDecoder

class RequestCardMenuClickListener(private val fragment: RequestCardFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // v!! requires the clicked view, because that view anchors the popup.
                PopupMenu(fragment.requireContext(), v!!).apply {
                    menuInflater.inflate(R.menu.table_state, menu)

                    // All three items share group 0 and id 0, so only their titles tell them
                    // apart, and RequestCardVoterMenuListener matches on the titles.
                    menu.add(0, 0, 0, StringDecoder.decode(-1655446579899343L))
                    menu.add(0, 0, 0, StringDecoder.decode(-1655506709441487L))
                    menu.add(0, 0, 0, StringDecoder.decode(-1655545364147151L))
                    menu.setGroupCheckable(0, false, true)
                    setOnMenuItemClickListener(RequestCardVoterMenuListener(fragment))
                    setOnDismissListener(RequestCardMenuDismissListener.instance)

                    show()
                }
            }
            else -> {
                fragment.view!!.findViewById<ProgressBar>(R.id.pbrequestStreet).show()
                // If the request has no town id, nothing is loaded and this method leaves the
                // progress bar showing.
                fragment.viewModel.mergedRequest?.address?.town?.id?.let { parentId ->
                    fragment.viewModel.loadLocations(parentId, Location.Type.STREET)
                        .applyComputationSchedulersMaybe()
                        .bindToLifecycle(fragment.requireView())
                        .subscribeMaybeAndTrace(
                            onSuccess = fragment::onStreetsLoaded, onError = fragment::onStreetsLoadFailed
                        )
                }
            }
        }
    }

}
