/*
 * Pairs required changes with an optional request. merged auto-merges the changes into the request
 * when one is present. Otherwise it builds a new Request from the changes alone, by reflection.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.primaryConstructor

@Keep
class RequestExtInv {
    lateinit var changes: RequestChanges
    var request: Request? = null

    val merged: Request
        get() = request?.let(changes::autoMerge) ?: run {
            // Builds a Request from the properties of the changes that match its constructor parameters.
            val constructor = Request::class.primaryConstructor!!
            val properties = RequestChanges::class.declaredMemberProperties
            val arguments = constructor.parameters.map { parameter ->
                val property = properties.firstOrNull { it.name == parameter.name }!!
                parameter to property.getter.call(changes)
            }
            // Every parameter gets an explicit value, so Request's default values are never used.
            constructor.callBy(arguments.toMap())
        }
}
