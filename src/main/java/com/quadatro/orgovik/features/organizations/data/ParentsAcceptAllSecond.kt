/*
 * Accepts every organization: invoke ignores its argument and always returns true.
 */
package com.quadatro.orgovik.features.organizations.data

import com.quadatro.core.data.model.Organization

private object ParentsAcceptAllSecond : Function1<Organization, Boolean> {
    override fun invoke(organization: Organization): Boolean {
        return true
    }
}
