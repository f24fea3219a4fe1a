/*
 * Singleton whose get and set delegate to Voter's nullable email field.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.reflect.KMutableProperty1

object EmailProperty : KMutableProperty1<Voter, String?> by Voter::email
