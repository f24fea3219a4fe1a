/*
 * Builds a text about a Facebook profile on each call: a decoded prefix, then id, first and middle
 * names through AppUtils.appendDecoded, then the last name and a decoded suffix, with common
 * indentation trimmed.
 */
package com.quadatro.orgovik.features.user.presentation.view

import app.helpers.AppUtils
import com.facebook.Profile
import strings.StringDecoder

class FacebookProfileSummary(private val currentProfile: Profile?): () -> String {
	override fun invoke(): String {
		return StringBuilder().apply {
			append(StringDecoder.decode(-1560098305928143L))
			AppUtils.appendDecoded(this, currentProfile?.id, -1560321644227535L)
			AppUtils.appendDecoded(this, currentProfile?.firstName, -1560536392592335L)
			AppUtils.appendDecoded(this, currentProfile?.middleName, -1560746845989839L)
			// With no profile or no last name, StringBuilder appends the literal text null here.
			append(currentProfile?.lastName)
			append(StringDecoder.decode(-1560953004420047L))
		}.toString().trimIndent()
	}
}
