/*
 * Describes navigation along action_taskTreesFragment_to_votersTableFragment. It packs a report
 * table plus an optional location and organization into a Bundle, storing each one as Parcelable
 * or Serializable depending on what its class implements at runtime.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.os.Bundle
import android.os.Parcelable

import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.domain.ReportTableDto

import java.io.Serializable

import androidx.navigation.NavDirections

data class LocationsToVotersDirections(
	val reportTable: ReportTableDto,
	val location: LocationsTreeObj?,
	val organization: OrganizationsTreeObj?
) : NavDirections {
  override fun getActionId(): Int = R.id.action_taskTreesFragment_to_votersTableFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    // The report table is required: if ReportTableDto is neither Parcelable nor Serializable,
    // getArguments throws UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
      result.putParcelable(strings.StringDecoder.decode(-1841573282638799L), this.reportTable as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
      result.putSerializable(strings.StringDecoder.decode(-1841611937344463L), this.reportTable as Serializable)
    } else {
      throw UnsupportedOperationException(ReportTableDto::class.java.name +
          strings.StringDecoder.decode(-1841650592050127L))
    }
    // Location and organization may be null and are then written as null entries under their keys.
    // If their class implements neither interface, the key is left out without any error.
    if (Parcelable::class.java.isAssignableFrom(LocationsTreeObj::class.java)) {
      result.putParcelable(strings.StringDecoder.decode(-1841921174989775L), this.location as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LocationsTreeObj::class.java)) {
      result.putSerializable(strings.StringDecoder.decode(-1841989894466511L), this.location as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(OrganizationsTreeObj::class.java)) {
      result.putParcelable(strings.StringDecoder.decode(-1842058613943247L), this.organization as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OrganizationsTreeObj::class.java)) {
      result.putSerializable(strings.StringDecoder.decode(-1842110153550799L), this.organization as Serializable?)
    }
    return result
  }

  /**
   * Concatenates decoded labels with each property's own toString, so a null location or
   * organization prints as null.
   */
  override fun toString(): String =
    strings.StringDecoder.decode(-1842200347864015L) + reportTable + strings.StringDecoder.decode(-1842436571065295L) + location +
        strings.StringDecoder.decode(-1842518175443919L) + organization + ")"
}
