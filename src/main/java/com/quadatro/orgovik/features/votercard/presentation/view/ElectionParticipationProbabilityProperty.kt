/*
 * Singleton whose get and set delegate to Voter's nullable Float electionParticipationProbability
 * field.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.reflect.KMutableProperty1

object ElectionParticipationProbabilityProperty : KMutableProperty1<Voter, Float?> by Voter::electionParticipationProbability
