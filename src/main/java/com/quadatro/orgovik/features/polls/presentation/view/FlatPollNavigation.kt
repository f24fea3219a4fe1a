package com.quadatro.orgovik.features.polls.presentation.view

import androidx.fragment.app.Fragment
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.system.extensions.setNavResult as setFragmentNavResult

/** The flat poll's arguments: the report row of the flat and its task. */
typealias FlatPollFragmentArgs = TableTaskArgs

/** The flat poll's way on to the voters table of the flat. */
object HypothesisPollFragmentDirections {
    fun actionTrayPollFragmentToTableVotersFragment(
        report: ReportTableDto,
        locations: LocationsTreeObj?,
        organizations: OrganizationsTreeObj?
    ) = FlatPollToVotersTableArgs(report, locations, organizations)
}

/** Hands [value] back to the screen below [fragment] under [resultKey]. */
fun <T> setNavResult(fragment: Fragment, resultKey: String, value: T?) = fragment.setFragmentNavResult(resultKey, value)
