package com.quadatro.orgovik.features.supporters.domain

import com.quadatro.core.data.model.surveySubjects.Voter

/** A status as the supporter rows show it (and as their status picker matches it): its own name. */
val Voter.VoterStatus.text: String
    get() = name
