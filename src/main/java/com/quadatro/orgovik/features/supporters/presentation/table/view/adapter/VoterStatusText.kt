package com.quadatro.orgovik.features.supporters.presentation.table.view.adapter

import com.quadatro.core.data.model.surveySubjects.Voter

/** The status as the supporters table's status cell holds it (the enum's own name, as the server sends it). */
internal val Voter.VoterStatus.text: String get() = name
