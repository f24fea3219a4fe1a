/*
 * Accepts an organization only when its type equals the given type, by enum equality.
 */
package com.quadatro.orgovik.features.organizations.data

import com.quadatro.core.data.model.Organization

private class OrganizationOfType(private val type: Organization.Type) : Function1<Organization, Boolean> {
    override fun invoke(organization: Organization): Boolean {
        return organization.type == type
    }
}
