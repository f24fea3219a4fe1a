package com.quadatro.feature_filter.presentation.filterPropertyList.view.adapters

import com.quadatro.core.data.OrganizerApi
import com.quadatro.orgovik.features.locations.presentation.view.LocationsFragment
import com.quadatro.orgovik.features.main.domain.ReportTableDto

/*
 * What the shared click listener's branches reach, under the names they call.
 */

/** The server settings (host, token), as the update link reads them. */
internal val OrganizerApi.ApiPrefs.instance: OrganizerApi.ApiPrefs get() = this

/** The organizer site address the relative update link is joined to. */
internal val OrganizerApi.ApiPrefs.contents: String get() = getFormattedHost()

/** Where a tapped flat is handed to the locations screen (its shared report choice). */
internal object ReportTableEvents {
    fun reportData(dto: ReportTableDto) {
        LocationsFragment.reportData.value = dto
    }
}

internal val LocationsFragment.Companion.reportTableEvents: ReportTableEvents get() = ReportTableEvents

/**
 * The report choice of a tapped flat: [entityId] the flat's id, [flatId] its number, [blockId] and
 * [blockName] the house, [floorName] the street line the address list shows; [residents] are not
 * known here.
 */
internal fun ReportTableDto(
    entityId: Long?,
    flatId: String?,
    blockId: Long,
    blockName: String,
    floorName: String?,
    residents: List<Any>?,
    flatLocalId: String?
): ReportTableDto = ReportTableDto(
    flatId = entityId,
    flatName = flatId,
    houseId = blockId,
    house = blockName,
    street = floorName ?: "",
    taskId = null,
    flatLocalId = flatLocalId
)
