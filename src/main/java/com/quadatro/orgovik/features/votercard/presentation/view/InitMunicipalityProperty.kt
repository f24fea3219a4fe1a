/*
 * Unbound reference to Voter's municipality property, used as an offline-change key.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter

internal val InitMunicipalityProperty = Voter::municipality
