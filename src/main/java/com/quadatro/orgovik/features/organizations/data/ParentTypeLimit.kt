/*
 * Passes an organization whose type ordinal does not exceed the ordinal of the given type.
 */
package com.quadatro.orgovik.features.organizations.data

import com.quadatro.core.data.model.Organization

private class ParentTypeLimit(private val type: Organization.Type) : Function1<Organization, Boolean> {
    override fun invoke(organization: Organization): Boolean {
        return organization.type.ordinal <= type.ordinal
    }
}
