package com.quadatro.orgovik.features.supporters.domain

import com.quadatro.core.data.model.surveySubjects.Voter

/** The status cell of a supporter row shows the status under its own name. */
internal val Voter.VoterStatus.text: String
    get() = name
