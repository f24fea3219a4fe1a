/*
 * Gson TypeToken subclass capturing Voter.VoterStatus as a reflective Type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.surveySubjects.Voter
import com.google.gson.reflect.TypeToken

class VoterStatusType:TypeToken<Voter.VoterStatus>()
