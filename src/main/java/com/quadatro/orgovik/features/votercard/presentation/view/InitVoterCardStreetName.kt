/*
 * An alias of Voter::street, the key the street handler writes through.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.reflect.KMutableProperty1

internal object InitVoterCardStreetName: KMutableProperty1<Voter, String?> by Voter::street
