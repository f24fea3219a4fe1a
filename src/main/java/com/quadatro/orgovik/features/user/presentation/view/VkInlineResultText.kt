/*
 * Gives the LocationRecord's string form, or the text null when it is absent.
 */
package com.quadatro.orgovik.features.user.presentation.view

import app.location.search.LocationRecord

class VkInlineResultText(private val result: LocationRecord?): () -> String {
	override fun invoke(): String {
		return "$result"
	}
}
