/*
 * Property reference to the voter's expected arrival time, used as an offline-change key.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter

internal val ExpectedArrivalTimeRef = Voter::expectedArrivalTime
