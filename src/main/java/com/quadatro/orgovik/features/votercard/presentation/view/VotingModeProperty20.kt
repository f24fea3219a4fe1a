/*
 * Singleton delegating to Voter's votingMode, the same field VotingModeProperty21 through 26
 * delegate to.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.reflect.KMutableProperty1

object VotingModeProperty20 : KMutableProperty1<Voter, Voter.VotingMode?> by Voter::votingMode
