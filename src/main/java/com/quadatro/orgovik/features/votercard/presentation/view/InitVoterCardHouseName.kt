/*
 * A delegating reference to Voter::house, passed to the model's set when house text is saved.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.reflect.KMutableProperty1

internal object InitVoterCardHouseName: KMutableProperty1<Voter, String?> by Voter::house
