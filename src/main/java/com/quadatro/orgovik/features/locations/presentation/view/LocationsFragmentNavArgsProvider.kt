/*
 * Returns a fragment's argument Bundle on demand, throwing IllegalStateException with a message
 * built by appendFragmentName when the fragment has no arguments.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quadatro.core.system.dialogs.appendFragmentName

class LocationsFragmentNavArgsProvider(

	private val fragment: Fragment
) : () -> Bundle {
	override operator fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
		appendFragmentName(StringBuilder(strings.StringDecoder.decode(-1839709266832335L)), fragment, -1839752216505295L)
	)
}
