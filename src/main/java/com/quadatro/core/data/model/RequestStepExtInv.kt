/*
 * Produces a RequestStep from a change set. When origin exists, the changes are merged onto it;
 * otherwise a fresh step is built from the changes alone by reflection.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

@Keep
class RequestStepExtInv {
    lateinit var requestStepChanges: RequestStepChanges
    var origin: RequestStep? = null

    val merged: RequestStep
        get() = origin?.let { requestStepChanges.autoMerge(it) } ?: run {
            val changes = requestStepChanges
            // Both !! throw if RequestStep has no primary constructor or if any parameter lacks a
            // same-named property on RequestStepChanges.
            val constructor = RequestStep::class.primaryConstructor!!
            val properties = RequestStepChanges::class.memberProperties
            // Builds a step from the change set, matching constructor parameters to properties by name
            constructor.callBy(constructor.parameters.map { parameter ->
                parameter to properties.find { it.name == parameter.name }!!.getter.call(changes)
            }.toMap())
        }
}
