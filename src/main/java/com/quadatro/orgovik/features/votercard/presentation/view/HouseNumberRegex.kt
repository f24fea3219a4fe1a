/*
 * A function object that returns a newly compiled Regex from a decoded pattern on each invocation.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import strings.StringDecoder

internal object HouseNumberRegex: () -> Regex
{
	override fun invoke() = Regex(StringDecoder.decode(-1873682458143695L))
}
