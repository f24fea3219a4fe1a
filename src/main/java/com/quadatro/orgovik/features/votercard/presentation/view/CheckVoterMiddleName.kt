/*
 * A named reference to Voter::middleName, usable as a getter and setter on any Voter.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.reflect.KMutableProperty1

internal object CheckVoterMiddleName: KMutableProperty1<Voter, String?> by Voter::middleName
