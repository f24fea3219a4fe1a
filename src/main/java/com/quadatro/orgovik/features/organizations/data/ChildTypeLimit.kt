/*
 * Accepts an organization when its type's ordinal is at or below the given type's ordinal.
 */
package com.quadatro.orgovik.features.organizations.data

import com.quadatro.core.data.model.Organization

private class ChildTypeLimit(private val type: Organization.Type) : Function1<Organization, Boolean> {
    override fun invoke(organization: Organization): Boolean {
        return organization.type.ordinal <= type.ordinal
    }
}
