/*
 * Loads the flat behind a report row and decides, from who contacted that flat, whether the
 * current user gets the row read-only and whether a warning may be shown.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.User
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import kotlinx.coroutines.flow.first

internal suspend fun LocationsFragment.loadContactedBy(
user: User,
it: ReportTableDto?
): Triple<User,ReportTableDto?,FlatUI?> {
    var flat2:FlatUI?=null
    var contactedChecked = false
    if (it != null) {
        // Takes only the first emission of the flat's flow, so later changes are not seen here.
        flat2 = it.flatLocalId?.let { flat ->
            viewModel.dataRepository.watchFlat(
                viewModel.taskId, flat
            ).first()
        }
        // With userId 5 and contactedBy 7, both flags become true; matching ids make both false.
        flat2?.contactedBy?.let { contactedById ->
            it.readonlyMode = user.userId != contactedById.toLong()
            canShowWarning = user.userId != contactedById.toLong()
            contactedChecked = true
        }
    }
    // With no report, no flat or no contact, the warning stays off.
    if (!contactedChecked) {
        canShowWarning = false
    }
    return Triple(user,it,flat2)
}
