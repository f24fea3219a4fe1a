/*
 * Navigation directions carrying map points and a task. getArguments packs both into a new Bundle,
 * picking putParcelable or putSerializable from each declared class, and throws
 * UnsupportedOperationException for a class that implements neither. getActionId names the
 * navigation action, and equality, hashing and toString cover both fields.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quadatro.core.data.model.FullTask
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locationsMap.presentation.view.GeoMapPoints
import java.io.Serializable

class ToGeoPointMapAction(

	val points: GeoMapPoints,
	val task: FullTask
) : NavDirections {

	override fun getArguments(): Bundle {
		val result = Bundle()
		// Parcelable is tried first, so a class implementing both interfaces is stored as a
		// Parcelable. The choice depends on the class alone, never on the value.
		if (Parcelable::class.java.isAssignableFrom(GeoMapPoints::class.java)) result.putParcelable(
			strings.StringDecoder.decode(-1808051062893519L),
			this.points as Parcelable?
		)
		else if (Serializable::class.java.isAssignableFrom(GeoMapPoints::class.java)) result.putSerializable(
			strings.StringDecoder.decode(-1808081127664591L),
			this.points as Serializable?
		)
		else throw UnsupportedOperationException(
			GeoMapPoints::class.java.name + strings.StringDecoder.decode(-1808111192435663L)
		)
		// The task is handled after the points, so if GeoMapPoints fails its check the task is
		// never examined.
		if (Parcelable::class.java.isAssignableFrom(FullTask::class.java)) result.putParcelable(
			strings.StringDecoder.decode(-1808381775375311L),
			this.task as Parcelable?
		)
		else if (Serializable::class.java.isAssignableFrom(FullTask::class.java)) result.putSerializable(
			strings.StringDecoder.decode(-1808403250211791L),
			this.task as Serializable?
		)
		else throw UnsupportedOperationException(FullTask::class.java.name + strings.StringDecoder.decode(-1808424725048271L))
		// A fresh Bundle is built on each call, so a caller that changes it does not affect later
		// calls.
		return result
	}

	override fun getActionId() = R.id.action_geoTreeFragment_to_geoPointMapFragment2

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ToGeoPointMapAction) return false
		if (points != other.points) return false
		if (task != other.task) return false
		return true
	}

	override fun hashCode(): Int {
		var result = points.hashCode()
		// Combined like a data class: if points hash to 2 and the task to 5, the result is 31 * 2
		// + 5 = 67.
		result = 31 * result + task.hashCode()
		return result
	}

	override fun toString() = strings.StringDecoder.decode(-1808746847595471L) +
		points + strings.StringDecoder.decode(-1808970185894863L) + this.task + ")"
}
