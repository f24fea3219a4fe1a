/*
 * Gives the JSON object's string form, built anew on each call.
 */
package com.quadatro.orgovik.features.user.presentation.view

import org.json.JSONObject

class OkInlineJsonText(private val json: JSONObject): () -> String {
	override fun invoke(): String {
		return "$json"
	}
}
