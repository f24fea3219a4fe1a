/*
 * Holds one report-table row: a house, an optional flat, task data and a location or organization
 * tree object. initialPoint and treeObj are computed from the mutable fields each time they are
 * read, so they follow later assignments.
 */
package com.quadatro.orgovik.features.main.domain

import androidx.annotation.Keep
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.core.data.model.TreeObjects.TreeDataObj
import java.io.Serializable
import strings.StringDecoder

@Keep
data class ReportTableDto(
    val flatId: Long?,
    val flatName: String?,
    val houseId: Long,
    var house: String,
    var street: String,
    var taskId: Long?,
    var region: String = StringDecoder.decode(-1951245272542159L),
    var municipality: String = StringDecoder.decode(-1951249567509455L),
    var township: String = StringDecoder.decode(-1951253862476751L),
    var uikNumber: String = StringDecoder.decode(-1951258157444047L),
    var needSkipFlat: Boolean = false,
    var locationsTreeObj: LocationsTreeObj? = null,
    var organizationsTreeObj: OrganizationsTreeObj? = null,
    var task: FullTask? = null,
    val flatLocalId: String? = null,
    var readonlyMode: Boolean = false
) : Serializable {
    /**
     * These are declared in the class body, so equals, hashCode, toString and copy ignore them,
     * and a copy starts with both set to null.
     */
    var taskColumnId: String? = null
    var taskRowId: Long? = null

    /**
     * Example: a CALL_TASK with both trees set gives HOUSE, because treeObj prefers
     * locationsTreeObj. A CALL_TASK with no tree, a null task or any other type gives UNDEFINED.
     */
    val initialPoint: InitialPointType
        get() = when {
            task?.type == TaskType.CANVASSING_TASK -> InitialPointType.FLAT
            task?.type == TaskType.CALL_TASK && treeObj is LocationsTreeObj -> InitialPointType.HOUSE
            task?.type == TaskType.CALL_TASK && treeObj is OrganizationsTreeObj -> InitialPointType.ORGANIZATION
            else -> InitialPointType.UNDEFINED
        }

    /**
     * Null only when both tree fields are null.
     */
    val treeObj: TreeDataObj?
        get() = locationsTreeObj ?: organizationsTreeObj    // первым проверяется locationsTreeObj
}
