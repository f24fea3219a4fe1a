/*
 * Singleton whose get and set delegate to Voter's nullable region field.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.reflect.KMutableProperty1

object RegionProperty : KMutableProperty1<Voter, String?> by Voter::region
