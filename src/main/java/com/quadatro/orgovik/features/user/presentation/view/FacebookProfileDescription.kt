/*
 * Builds a text about a Facebook profile on each call: a decoded prefix, then id, first and middle
 * names through AppUtils.appendDecoded, then the last name and a decoded suffix, with common
 * indentation trimmed.
 */
package com.quadatro.orgovik.features.user.presentation.view

import app.helpers.AppUtils
import com.facebook.Profile
import strings.StringDecoder

class FacebookProfileDescription(private val currentProfile: Profile?): () -> String {
	override fun invoke(): String {
		return StringBuilder().apply {
			append(StringDecoder.decode(-1556387454184399L))
			AppUtils.appendDecoded(this, currentProfile?.id, -1556610792483791L)
			AppUtils.appendDecoded(this, currentProfile?.firstName, -1556825540848591L)
			AppUtils.appendDecoded(this, currentProfile?.middleName, -1557035994246095L)
			// With no profile or no last name, StringBuilder appends the literal text null here.
			append(currentProfile?.lastName)
			append(StringDecoder.decode(-1557242152676303L))
		}.toString().trimIndent()
	}
}
