/*
 * Pairs a pending VoterChanges row with the stored Voter sharing its uuid, and turns them into one
 * Voter. It uses autoMerge when a stored voter exists, and otherwise builds the Voter from the
 * changes alone.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterChanges
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

@Keep
class VoterExtInv {
@Keep
    @Embedded
    lateinit var voterChanges: VoterChanges

    @Keep
    @Relation(
        parentColumn = "uuid",
        entityColumn = "uuid"
    )
    var voter: Voter? = null

    fun getMerged(): Voter = voter?.let { voterChanges.autoMerge(it) } ?: run {
        // Build a Voter from the pending changes by matching constructor parameters to properties by name
        val constructor = Voter::class.primaryConstructor!!
        val properties = VoterChanges::class.memberProperties
        constructor.callBy(constructor.parameters.map { parameter ->
            val property = properties.firstOrNull { it.name == parameter.name }!!
            parameter to property.getter.call(voterChanges)
        }.toMap())
    }
}
