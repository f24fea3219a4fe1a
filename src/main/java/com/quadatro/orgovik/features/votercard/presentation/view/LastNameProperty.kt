/*
 * Holds a property reference to Voter's lastName, for code that takes property references.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter

internal object LastNameProperty {
    val ref = Voter::lastName
}
