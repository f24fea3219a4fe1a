/*
 * Exposes Voter's firstName as a named, reusable mutable property reference through delegation.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.reflect.KMutableProperty1

internal object CheckVoterFirstName: KMutableProperty1<Voter, String?> by Voter::firstName
