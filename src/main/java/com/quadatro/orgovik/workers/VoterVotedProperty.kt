/*
 * Holds a reusable property reference to Voter's voted property.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.surveySubjects.Voter

internal val VoterVotedProperty = Voter::voted
