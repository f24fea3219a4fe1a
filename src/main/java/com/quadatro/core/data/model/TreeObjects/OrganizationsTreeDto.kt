package com.quadatro.core.data.model.TreeObjects

import androidx.annotation.Keep
import com.quadatro.core.data.model.Organization

/** An organisation of a task as the server lists it (the task's workplaces). */
@Keep
data class OrganizationsTreeDto(
    val type: Organization.Type,
    val id: Long,
    val title: String?,
)
