/*
 * An alias of Voter::workplace, the key the workplace handler writes through.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.reflect.KMutableProperty1

internal object InitVoterCardWorkplaceName: KMutableProperty1<Voter, String?> by Voter::workplace
