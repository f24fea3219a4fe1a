/*
 * A delegating alias for Voter::flat, used as the key when the flat value is set.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.reflect.KMutableProperty1

internal object InitVoterCardFlatName: KMutableProperty1<Voter, String?> by Voter::flat
