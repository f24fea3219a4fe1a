/*
 * Predicate over organizations that returns true for any input, so nothing is filtered out.
 */
package com.quadatro.orgovik.features.organizations.data

import com.quadatro.core.data.model.Organization

private object ParentsAcceptAll : Function1<Organization, Boolean> {
    override fun invoke(organization: Organization): Boolean {
        return true
    }
}
