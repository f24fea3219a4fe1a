/*
 * Singleton whose get and set delegate to Voter's nullable township field.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.reflect.KMutableProperty1

object TownshipProperty : KMutableProperty1<Voter, String?> by Voter::township
