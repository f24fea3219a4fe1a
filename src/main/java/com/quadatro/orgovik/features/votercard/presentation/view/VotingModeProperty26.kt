/*
 * Singleton delegating to Voter's votingMode, the same field VotingModeProperty20 through 25 use.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.reflect.KMutableProperty1

object VotingModeProperty26 : KMutableProperty1<Voter, Voter.VotingMode?> by Voter::votingMode
