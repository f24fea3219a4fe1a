/*
 * Rebuilds the voters table screen's navigation arguments from a Bundle: location, task, filter
 * and organization, exposed to Java as plain fields. fromBundle treats location and organization
 * as optional and null when absent, requires the task to be present and non-null, and requires the
 * filter key while allowing its value to be null. Typed reads are guarded by the same
 * Parcelable-or-Serializable check on the declared class, throwing UnsupportedOperationException
 * for other types. equals, hashCode and toString cover all four fields.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.helpers.AppUtils
import app.helpers.ViewHelpers
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import java.io.Serializable
import strings.StringDecoder

@Suppress("LocalVariableName", "PrivatePropertyName")
class VotersTableFragmentArgs(
    @JvmField
    public val location: LocationsTreeObj?,
    @JvmField
    public val task: FullTask,
    @JvmField
    public val filter: String?,
    @JvmField
    public val organization: OrganizationsTreeObj?,
) : NavArgs {

    public companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromBundle(bundle: Bundle): VotersTableFragmentArgs {
            // Here a failed check leaves location null rather than throwing.
            val location: LocationsTreeObj?
            if (ViewHelpers.hasBundleKey(-1939425522543567L, bundle, VotersTableFragmentArgs::class.java, -1939455587314639L)) {
                if (Parcelable::class.java.isAssignableFrom(LocationsTreeObj::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocationsTreeObj::class.java)
                ) {
                    // A stored null passes the nullable cast; a value of another type throws
                    // ClassCastException.
                    location = bundle.get(StringDecoder.decode(-1939528601758671L)) as LocationsTreeObj?
                } else {
                    throw UnsupportedOperationException(LocationsTreeObj::class.java.name + StringDecoder.decode(-1939601616202703L))
                }
            } else {
                location = null
            }
            val task: FullTask?
            if (bundle.containsKey(StringDecoder.decode(-1939872199142351L))) {
                if (Parcelable::class.java.isAssignableFrom(FullTask::class.java) ||
                    Serializable::class.java.isAssignableFrom(FullTask::class.java)
                ) {
                    task = bundle.get(StringDecoder.decode(-1939893673978831L)) as FullTask?
                } else {
                    throw UnsupportedOperationException(FullTask::class.java.name + StringDecoder.decode(-1939915148815311L))
                }
            } else {
                // A missing task key is an error, and a stored null is rejected below, so task is
                // never null after these checks.
                throw IllegalArgumentException(StringDecoder.decode(-1940473494563791L))
            }
            if (task == null) {
                throw IllegalArgumentException(StringDecoder.decode(-1940185731754959L))
            }
            // Only a missing filter key throws; a key stored with null yields a null filter, which
            // stays valid.
            val filter: String?
            if (bundle.containsKey(StringDecoder.decode(-1940808502012879L))) {
                filter = bundle.getString(StringDecoder.decode(-1940838566783951L))
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1940868631555023L))
            }
            // Organization is optional in the same way as location.
            val organization: OrganizationsTreeObj?
            if (bundle.containsKey(StringDecoder.decode(-1941212228938703L))) {
                if (Parcelable::class.java.isAssignableFrom(OrganizationsTreeObj::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrganizationsTreeObj::class.java)
                ) {
                    organization = bundle.get(StringDecoder.decode(-1941302423251919L)) as OrganizationsTreeObj?
                } else {
                    throw UnsupportedOperationException(OrganizationsTreeObj::class.java.name + StringDecoder.decode(-1941392617565135L))
                }
            } else {
                organization = null
            }
            return VotersTableFragmentArgs(location, task, filter, organization)
        }
    }

    /**
     * Compares all four fields with equals, matching the fields hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VotersTableFragmentArgs) return false
        if (this.location != other.location) return false
        if (this.task != other.task) return false
        if (this.filter != other.filter) return false
        if (this.organization != other.organization) return false
        return true
    }

    /**
     * A null location, filter or organization contributes 0; with all three null the result is 961
     * * task.hashCode(), since 31 * 31 = 961.
     */
    override fun hashCode(): Int {
        var result = location.hashCode()
        result = 31 * result + task.hashCode()
        result = 31 * result + filter.hashCode()
        result = 31 * result + organization.hashCode()
        return result
    }

    /**
     * Joins the four fields into a readable summary closed by ')', with the filter written through
     * a helper.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder.decode(-1936827067329487L))
            append(location)
            append(StringDecoder.decode(-1937011750923215L))
            append(task)
            append(StringDecoder.decode(-1937046110661583L))
            AppUtils.appendText(this, filter, -1937089060334543L)
            append(organization)
            append(')')
        }.toString()
    }
}
