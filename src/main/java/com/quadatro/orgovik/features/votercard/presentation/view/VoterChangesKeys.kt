package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterChanges
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/**
 * The voter card records a change under the name of a VoterUI or VoterChanges property
 * (VoterUI::lastName, VoterChanges::firstName): the change goes under the Voter property of that
 * name, as OfflineChanges.set matches properties by name. A name Voter lacks records nothing.
 */
fun <V> VoterChanges.set(property: KProperty1<*, V>, value: V) {
    @Suppress("UNCHECKED_CAST")
    val key = Voter::class.memberProperties.firstOrNull { it.name == property.name } as KProperty1<Voter, V>?
        ?: return
    set(key, value)
}

/** The keys the card's listeners record their changes under. */
internal val initVoterCardCommitmentKey = Voter::ourCandidateCommitment
internal val initVoterCardMobileKey = Voter::votingMode
internal val initVoterCardRemoteKey = Voter::votingMode
internal val initVoterCardUikKey = Voter::votingMode
internal val initVoterCardVotingModeKey = Voter::votingMode
internal val initVoterCardActivityKey = Voter::activity
