/*
 * Accepts an organization only when its title equals the given title ignoring case and its type
 * equals the given type.
 */
package com.quadatro.orgovik.features.organizations.data

import com.quadatro.core.data.model.Organization

private class OrganizationTitleAndType(
    private val title: String,
    private val type: Organization.Type
) : Function1<Organization, Boolean> {
    override fun invoke(organization: Organization): Boolean {
        return organization.title.equals(title, ignoreCase = true) && organization.type == type
    }
}
