/*
 * Unbound reference to Voter's uikNumber property, kept as a named constant.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter

internal val VoterUikNumberProperty = Voter::uikNumber
