/*
 * Pairs a text value with an enabled flag; data-class equality compares both.
 */
package com.quadatro.orgovik.features.requests.domain

data class FlaggedText(
    val enabled: Boolean,
    val text: String
)
