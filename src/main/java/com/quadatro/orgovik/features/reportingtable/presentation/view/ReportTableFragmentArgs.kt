/*
 * Rebuilds the report table screen's navigation arguments from a Bundle and gives them value
 * semantics. fromBundle makes the report table mandatory and leaves location and organization
 * optional, each becoming null when its key is absent. Before each typed read it checks that the
 * declared class can be stored in a Bundle as Parcelable or Serializable, and throws
 * UnsupportedOperationException when it cannot. equals, hashCode and toString all cover the same
 * three fields, so arguments read from equivalent bundles compare and hash alike.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.helpers.ViewHelpers
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import java.io.Serializable
import strings.StringDecoder

@Suppress("LocalVariableName", "PrivatePropertyName")
class ReportTableFragmentArgs(
    public val reportTable: ReportTableDto,
    public val location: LocationsTreeObj?,
    public val organization: OrganizationsTreeObj?,
) : NavArgs {

    /** The report table under the names the table's helpers read it by. */
    public val reportTableDto: ReportTableDto get() = reportTable
    public val args: ReportTableDto get() = reportTable

    public companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromBundle(bundle: Bundle): ReportTableFragmentArgs {
            // When the check below fails, the report table counts as missing and
            // IllegalArgumentException is thrown.
            val reportTable: ReportTableDto?
            if (ViewHelpers.hasBundleKey(-1925539893275599L, bundle, ReportTableFragmentArgs::class.java, -1925569958046671L)) {
                // The check tests the declared class, not the stored value, so for a given type it
                // always takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReportTableDto::class.java)
                ) {
                    // get returns the stored object untyped; the nullable cast lets a stored null
                    // through to the check below, while an object of another type fails with
                    // ClassCastException.
                    reportTable = bundle.get(StringDecoder.decode(-1925608612752335L)) as ReportTableDto?
                } else {
                    throw UnsupportedOperationException(ReportTableDto::class.java.name +
                        StringDecoder.decode(-1925647267457999L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1926222793075663L))
            }
            // A key mapped to null is rejected too, so every instance holds a non-null
            // reportTable.
            if (reportTable == null) {
                throw IllegalArgumentException(StringDecoder.decode(-1925917850397647L))
            }
            // Unlike the report table, an absent location key is not an error.
            val location: LocationsTreeObj?
            if (bundle.containsKey(StringDecoder.decode(-1926574980393935L))) {
                if (Parcelable::class.java.isAssignableFrom(LocationsTreeObj::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocationsTreeObj::class.java)
                ) {
                    location = bundle.get(StringDecoder.decode(-1926643699870671L)) as LocationsTreeObj?
                } else {
                    throw UnsupportedOperationException(LocationsTreeObj::class.java.name +
                        StringDecoder.decode(-1926712419347407L))
                }
            } else {
                location = null
            }
            // Organization follows the same optional rule as location.
            val organization: OrganizationsTreeObj?
            if (bundle.containsKey(StringDecoder.decode(-1926983002287055L))) {
                if (Parcelable::class.java.isAssignableFrom(OrganizationsTreeObj::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrganizationsTreeObj::class.java)
                ) {
                    organization = bundle.get(StringDecoder.decode(-1927034541894607L)) as OrganizationsTreeObj?
                } else {
                    throw UnsupportedOperationException(OrganizationsTreeObj::class.java.name +
                        StringDecoder.decode(-1927086081502159L))
                }
            } else {
                organization = null
            }
            return ReportTableFragmentArgs(reportTable, location, organization)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportTableFragmentArgs) return false
        if (this.reportTable != other.reportTable) return false
        if (this.location != other.location) return false
        if (this.organization != other.organization) return false
        return true
    }

    /**
     * Uses the 31-multiplier scheme over the same fields as equals; a null location or
     * organization contributes 0.
     */
    override fun hashCode(): Int {
        var result = reportTable.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + organization.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(-1943905173433295L) + reportTable +
            StringDecoder.decode(-1944051202321359L) + location +
            StringDecoder.decode(-1944132806699983L) + organization +
            ")"
    }
}
