/*
 * Rebuilds navigation arguments holding one FullTask from a Bundle. It checks that the argument is
 * present, that FullTask can be stored in a Bundle at all, and that the stored value is non-null
 * before constructing the args.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import app.helpers.ViewHelpers

import android.os.Bundle
import android.os.Parcelable

import com.quadatro.core.data.model.FullTask

import java.io.Serializable

import androidx.navigation.NavArgs

data class FullTaskArgs(
	val task: FullTask
) : NavArgs {
	override fun toString(): String = strings.StringDecoder.decode(-1838884633111503L) + task + ")"

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): FullTaskArgs {
			// When ViewHelpers.hasArgument reports false, this fails with IllegalArgumentException
			// before any type check or read.
			if (!ViewHelpers.hasArgument(-1842788758383567L, bundle, FullTaskArgs::class.java, -1842818823154639L)) {
				throw IllegalArgumentException(strings.StringDecoder.decode(-1843420118576079L))
			}
			if (!Parcelable::class.java.isAssignableFrom(FullTask::class.java) &&
					!Serializable::class.java.isAssignableFrom(FullTask::class.java)) {
				throw UnsupportedOperationException(FullTask::class.java.name +
						strings.StringDecoder.decode(-1842861772827599L))
			}
			// A value of another type fails this cast with ClassCastException, and a null value is
			// rejected just below.
			val __task = bundle.get(strings.StringDecoder.decode(-1842840297991119L)) as FullTask?
			if (__task == null) {
				throw IllegalArgumentException(strings.StringDecoder.decode(-1843132355767247L))
			}
			return FullTaskArgs(__task)
		}
	}
}
