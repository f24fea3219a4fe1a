package com.quadatro.core.data.model

/**
 * Contract for an item exposing id, name, optional value, editability and options.
 */
interface Step {
    fun stepId(): String
    fun stepName(): String
    val stepValue: String?

    fun stepEditable(): Boolean

    fun stepAvailableSelection(): List<String>?
}
