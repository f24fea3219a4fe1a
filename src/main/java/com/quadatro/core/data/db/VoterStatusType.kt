package com.quadatro.core.data.db

import com.quadatro.core.data.model.surveySubjects.Voter

/**
 * A named subclass keeps Voter.VoterStatus in its signature, readable at runtime.
 */
class VoterStatusType:nb.a_2<Voter.VoterStatus>()
