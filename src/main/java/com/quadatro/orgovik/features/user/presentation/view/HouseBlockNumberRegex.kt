/*
 * Compiles a new Regex from a decoded pattern string each time it is invoked.
 */
package com.quadatro.orgovik.features.user.presentation.view

import strings.StringDecoder

internal object HouseBlockNumberRegex: () -> Regex {
	override fun invoke(): Regex {
		return Regex(StringDecoder.decode(-1572600955726799L))
	}
}
