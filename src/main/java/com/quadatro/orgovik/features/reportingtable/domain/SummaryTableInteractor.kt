/*
 * Walks location and organization trees and turns lists of voters and flats into a ReportSection
 * of labelled cells. The collect methods append matching nodes depth-first into a list the caller
 * owns. buildSummaryTable makes one cell per member column in column-number order, optionally
 * preceded by two flat cells. The lazy helpers are created on first use and reused across calls.
 */
package com.quadatro.orgovik.features.reportingtable.domain

import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.mapper.ValueToStringMapper
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.Organization
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.features.polls.data.FlatAnswerMatcher
import com.quadatro.orgovik.features.polls.data.VoterAnswerMatcher
import com.quadatro.orgovik.features.reportingtable.presentation.view.CellData
import app.reporting.ReportSection
import strings.StringDecoder

class SummaryTableInteractor(val repository: DataRepository) {

    private val fieldChecker by lazy { VoterAnswerMatcher() }
    private val flatFieldChecker by lazy { FlatAnswerMatcher() }
    private val dynamicValueMapper by lazy { ValueToStringMapper() }

    // Collect all houses from a location tree
    fun collectHouses(node: LocationsTreeObj, result: MutableList<LocationsTreeObj>) {
        // A house is added and not descended into, and a non-house node with null data adds
        // nothing. Results are appended to the given list, never cleared.
        if (node.type == Location.Type.HOUSE) {
            result.add(node)
        } else {
            node.data?.forEach { collectHouses(it, result) }
        }
    }

    // Collect all leaves from an organization tree
    fun collectLeaves(node: OrganizationsTreeObj, result: MutableList<OrganizationsTreeObj>) {
        if (node.type == Organization.Type.LEAF) {
            result.add(node)
        } else {
            node.data?.forEach { collectLeaves(it, result) }
        }
    }

    // Build a ReportSection from voter data
    fun buildSummaryTable(
        sectionTitle: String,
        voters: List<VoterUI>,
        memberColumns: List<ColumnStructure>,
        flats: List<FlatUI>?,
        flatMemberColumns: List<ColumnStructure>?
    ): ReportSection {
        val cells = mutableListOf<CellData>()

        // Sorting by number fixes the cell order whatever order the columns arrive in.
        val sortedCols = memberColumns.sortedBy { it.number }

        sortedCols.forEach { col ->
            when (col.type) {
                ColumnStructure.Type.PERCENT -> {
                    val name = StringDecoder.decode(-1914497532357583L)
                    // Averages numeric answers over all voters, counting a missing or non-numeric
                    // answer as 0.0. For example, answers 40, 60 and none give a mean of 33.333…
                    // formatted with 2 digits. An empty voter list yields a decoded placeholder
                    // instead of dividing by zero.
                    val value = if (voters.isNotEmpty()) {
                        val sum = voters.sumOf { voter ->
                            dynamicValueMapper(voter.answers?.find { it.id == col.id }?.value)?.toDoubleOrNull() ?: 0.0
                        }
                        formatDecimal(sum / voters.size, 2) + StringDecoder.decode(-1914501827324879L)
                    } else StringDecoder.decode(-1914510417259471L)
                    cells.add(CellData(name, value))
                }
                ColumnStructure.Type.PREDEFINED -> {
                    when (col.predefinedField) {
                        // These two predefined fields are averaged like PERCENT columns, and every
                        // other predefined field is counted like a plain column.
                        ColumnStructure.PredefinedField.electionParticipationProbability,
                        ColumnStructure.PredefinedField.ourCandidateCommitment -> {
                            val name = StringDecoder.decode(-1914531892095951L)
                            val value = if (voters.isNotEmpty()) {
                                val sum = voters.sumOf { voter ->
                                    dynamicValueMapper(voter.answers?.find { it.id == col.id }?.value)?.toDoubleOrNull() ?: 0.0
                                }
                                formatDecimal(sum / voters.size, 2) + StringDecoder.decode(-1914536187063247L)
                            } else StringDecoder.decode(-1914544776997839L)
                            cells.add(CellData(name, value))
                        }
                        else -> {
                            val name = StringDecoder.decode(-1914566251834319L)
                            val matchedCount = voters.count { voter -> fieldChecker(voter, col) }
                            val total = voters.size
                            cells.add(CellData(name, "$matchedCount/$total"))
                        }
                    }
                }
                else -> {
                    val name = StringDecoder.decode(-1914570546801615L)
                    // Counts the voters the matcher accepts for this column, shown as
                    // matched/total, so 3 of 8 gives 3/8 and no voters gives 0/0.
                    val matchedCount = voters.count { voter -> fieldChecker(voter, col) }
                    val total = voters.size
                    cells.add(CellData(name, "$matchedCount/$total"))
                }
            }
        }

        // Flat cells are inserted at positions 0 and 1 after the column cells exist, so they lead
        // the section: total flats first, then flats matching at least one flat column. With null
        // flatMemberColumns no flat matches. For example, 5 flats with 2 matching give 5 then 2.
        if (flats != null) {
            cells.add(0, CellData(StringDecoder.decode(-1914574841768911L), "${flats.size}"))
            val flatsValue = flats.count { flat ->
                flatMemberColumns?.count { flatFieldChecker(flat, it) }?.let { it > 0 } ?: false
            }.toString()
            cells.add(1, CellData(StringDecoder.decode(-1914617791441871L), flatsValue))
        }

        return ReportSection(sectionTitle, cells)
    }

    /**
     * The pattern is a decoded prefix followed by digits and f, and String.format without a locale
     * uses the default one.
     */
    fun formatDecimal(value: Double, digits: Int): String =
        String.format(StringDecoder.decode(-1914660741114831L) + digits + "f", value)
}
