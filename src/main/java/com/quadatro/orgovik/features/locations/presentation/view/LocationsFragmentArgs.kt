/*
 * Navigation arguments for the locations screen, carrying one FullTask. fromBundle checks, in
 * order, the helper's bundle test, that FullTask is Parcelable or Serializable, and that the
 * stored task is present, and it throws on the first failure. Equality, hashing and toString
 * depend only on the task.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.FullTask
import app.helpers.ViewHelpers
import java.io.Serializable

class LocationsFragmentArgs(
	val task: FullTask
) : NavArgs {

	/** The task's id, which the screen's view model loads by. */
	val locationId: Long get() = task.id

	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle): LocationsFragmentArgs {
			if (!ViewHelpers.hasBundleKey(
					-1836891768286159L,
					bundle,
					LocationsFragmentArgs::class.java,
					-1836921833057231L

				)
			) throw IllegalArgumentException(strings.StringDecoder.decode(-1837523128478671L))
			// The check inspects the class, not the value, so if FullTask implements neither
			// interface it fails the same way for every bundle.
			if (!Parcelable::class.java.isAssignableFrom(FullTask::class.java) &&
				!Serializable::class.java.isAssignableFrom(FullTask::class.java))
				throw UnsupportedOperationException(FullTask::class.java.name + strings.StringDecoder.decode(-1836964782730191L))
			// A missing or null entry raises IllegalArgumentException, and a value of another type
			// fails the cast with ClassCastException.
			val task = bundle.get(strings.StringDecoder.decode(-1836943307893711L)) as FullTask?
				?: throw IllegalArgumentException(strings.StringDecoder.decode(-1837235365669839L))
			return LocationsFragmentArgs(task)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LocationsFragmentArgs) return false
		if (task != other.task) return false
		return true
	}

	/**
	 * Consistent with equals: two args holding equal tasks hash alike.
	 */
	override fun hashCode(): Int {
		val result = task.hashCode()
		return result
	}

	override fun toString() = strings.StringDecoder.decode(-1801784705608655L) + task + ")"
}
