/*
 * Singleton whose get and set delegate to Voter's nullable Float ourCandidateCommitment field.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.reflect.KMutableProperty1

object OurCandidateCommitmentProperty : KMutableProperty1<Voter, Float?> by Voter::ourCandidateCommitment
