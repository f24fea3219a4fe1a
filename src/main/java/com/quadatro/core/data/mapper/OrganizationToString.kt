/*
 * Defers to toString of a possibly null Organization; null yields the text "null".
 */
package com.quadatro.core.data.mapper

import com.quadatro.core.data.model.Organization

internal class OrganizationToString(private val organization: Organization?) : () -> String {
    override fun invoke(): String {
        return organization.toString()
    }
}
