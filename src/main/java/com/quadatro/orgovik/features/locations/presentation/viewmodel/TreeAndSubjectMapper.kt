/*
 * Rx mapping function whose behaviour depends on kind. With kind 0 it rebuilds a
 * GeoTreeViewModel's category tree from a pair of tree object and points, keeping the nodes the
 * user had expanded. With any other kind it converts a TaskDataDto row for a LocationsViewModel
 * into a subject paired with its poll for that model's task. The owner is cast to the model that
 * matches kind, so a mismatched pair fails with a ClassCastException.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import androidx.lifecycle.ViewModel

import com.quadatro.core.data.mapper.toFlat
import com.quadatro.core.data.mapper.toFlatPoll
import com.quadatro.core.data.mapper.toLocationNode
import com.quadatro.core.data.mapper.toLocationNodePoll
import com.quadatro.core.data.mapper.toOther
import com.quadatro.core.data.mapper.toOtherPoll
import com.quadatro.core.data.mapper.toVoterPoll
import com.quadatro.core.data.mapper.toVoterWithDefaults
import com.quadatro.core.data.model.TaskDataDto
import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj
import com.quadatro.core.data.model.TreeObjects.TreeDataObj
import com.quadatro.orgovik.features.locations.domain.markGeoCategoryTree

import io.reactivex.functions.Function

import strings.StringDecoder

import survey.withFlatPoll
import survey.withLocationPoll
import survey.withOtherPoll
import survey.withVoterPoll

class TreeAndSubjectMapper(   @JvmField val owner: ViewModel, @JvmField val kind:Int) :
    Function<Any?, Any?> {
    override fun apply(arg0: Any): Any? {
        when (kind) {
            0 -> {
                val box=(owner as GeoTreeViewModel)
                val paired =(arg0 as Pair<*, *>)
                val expandedIds = mutableSetOf<Long>()
                // Expanded ids must be gathered before the children are removed below, or the
                // rebuilt tree would come back fully collapsed.
                kotlin.reflect.full.a_2.forEachAcceptedInTree(box.treeNode, null, ExpandedGeoCategoryIds(expandedIds))
                box.treeNode.getChildren().forEach { box.treeNode.removeChild(it) }
                // When no node was expanded, the empty set is passed as null rather than as an
                // empty set.
                markGeoCategoryTree(
                    box.treeNode,
                    paired.first as GeoCategoriesTreeObj,
                    1,
                    expandedIds.takeIf { it.isNotEmpty() })
                box.currentTree = paired.first as TreeDataObj
                @Suppress("UNCHECKED_CAST")
                box.points = paired.second as List<Nothing>
                return Unit
            }
            else -> {
                val box=(owner as LocationsViewModel)
                val uncasted=(arg0 as TaskDataDto)
                // The row type picks the mapper pair. For example, the flat branch joins toFlat()
                // and toFlatPoll(taskId) with withFlatPoll, and a row type that matches no branch
                // throws.
                return when (uncasted.row_type) {
                    StringDecoder.decode(-1782620561533903L) -> uncasted.toLocationNode() withLocationPoll uncasted.toLocationNodePoll(
                        box.taskId
                    )

                    StringDecoder.decode(-1782684986043343L) -> uncasted.toFlat() withFlatPoll uncasted.toFlatPoll(
                        box.taskId
                    )

                    StringDecoder.decode(-1782659216239567L) -> uncasted.toOther() withOtherPoll uncasted.toOtherPoll(
                        box.taskId
                    )

                    StringDecoder.decode(-1782706460879823L) -> uncasted.toVoterWithDefaults() withVoterPoll uncasted.toVoterPoll(
                        box.taskId
                    )

                    else -> throw Exception(StringDecoder.decode(-1782736525650895L))
                }
            }
        }
    }
    }
