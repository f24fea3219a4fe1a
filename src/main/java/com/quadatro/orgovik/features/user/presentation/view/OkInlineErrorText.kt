/*
 * Gives the error text as is, or the text null when absent.
 */
package com.quadatro.orgovik.features.user.presentation.view

class OkInlineErrorText(private val error: String?): () -> String {
	override fun invoke(): String {
		return "$error"
	}
}
