/*
 * Maps a tree node into either a finished summary section or a list paired with its columns,
 * depending on variant. Variant 0 expects a SummaryTableInteractor and a location node. It gathers
 * voters from every house under that node through SummaryRowMapper and builds a ReportSection
 * without flat cells. Other variants expect a TreeDataObj in the interactor slot and choose the
 * columns that go with a given list. A wrong type for a variant throws ClassCastException at the
 * cast.
 */
package com.quadatro.orgovik.features.reportingtable.domain

import com.quadatro.core.data.GeoMapper
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.TreeDataObj
import com.quadatro.core.data.model.VoterUI
import io.reactivex.functions.Function
import io.reactivex.internal.operators.flowable.FlowableFromIterable
import io.reactivex.internal.operators.flowable.FlowableToListSingle
import io.reactivex.internal.operators.single.SingleMap
import strings.StringDecoder

class SummaryTableMapper(
    private val interactor: Any,
    private val subject: FullTask,
    // Selects which of the mappings below this function performs
    private val variant: Int
) : Function<Any?, Any> {

    override fun apply(input: Any): Any {
        return when (variant) {
            0 -> {
                // Builds the summary table for a location node
                val summaryInteractor = interactor as SummaryTableInteractor
                val node = input as LocationsTreeObj
                val subjectId = subject.id

                val allHouses = ArrayList<LocationsTreeObj>()
                summaryInteractor.collectHouses(node, allHouses)

                // Each house becomes a Single through SummaryRowMapper variant 1, hence
                // flatMapSingle. The per-house results are gathered into one list and mapped by
                // GeoMapper.listMapper.
                val housesFlowable = FlowableFromIterable(allHouses)
                    .flatMapSingle(SummaryRowMapper(summaryInteractor, subjectId, 1) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
                val observable = SingleMap(
                    FlowableToListSingle<Any, MutableList<Any>>(housesFlowable),
                    GeoMapper.listMapper
                )

                // blockingGet holds the calling thread until every house query has produced its
                // result, and it rethrows any error from them.
                val voters = observable.blockingGet() as List<VoterUI>
                val sectionTitle = node.title ?: StringDecoder.decode(-1916365843131343L)

                // Flats and flat columns are passed as null, so the section has only member-column
                // cells. A null title falls back to a decoded string, and null member columns fall
                // back to an empty list.
                summaryInteractor.buildSummaryTable(
                    sectionTitle = sectionTitle,
                    voters = voters,
                    memberColumns = subject.memberColumns ?: emptyList(),
                    flats = null,
                    flatMemberColumns = null
                )
            }
            else -> {
                // Pairs the list with the columns to show for the tree node
                val treeId = interactor as TreeDataObj
                val trees = input as List<Any>

                // Add predefined columns if needed
                if (treeId !is LocationsTreeObj || treeId.type == Location.Type.HOUSE || subject.type == TaskType.CALL_TASK) {
                    val columns = subject.memberColumns ?: emptyList()
                    return Pair(trees, columns)
                } else {
                    // The two extra STRING columns have ids -1001 and -1000 and come before the
                    // member columns in that order.
                    val predefinedColumns = listOf(
                        ColumnStructure(
                            StringDecoder.decode(-1923478308973519L),
                            -1001L,
                            ColumnStructure.Type.STRING,
                            ColumnStructure.Tags.UNKNOWN,
                            null,
                            StringDecoder.decode(-1923504078777295L),
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
                        ),
                        ColumnStructure(
                            StringDecoder.decode(-1923564208319439L),
                            -1000L,
                            ColumnStructure.Type.STRING,
                            ColumnStructure.Tags.UNKNOWN,
                            null,
                            StringDecoder.decode(-1923589978123215L),
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
                        )
                    )
                    val memberCols = subject.memberColumns ?: emptyList()
                    return Pair(trees, predefinedColumns + memberCols)
                }
            }
        }
    }
}
