/*
 * Java-callable wrappers that pair a survey subject row with its poll row through the survey
 * package's infix joins, returning the VoterUI, LocationNodeUI, FlatUI or OtherUI the screens
 * show.
 */
package util

import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.surveySubjects.LocationNode
import com.quadatro.core.data.model.surveySubjects.LocationNodePoll
import com.quadatro.core.data.model.surveySubjects.Other
import com.quadatro.core.data.model.surveySubjects.OtherPoll
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import survey.withFlatPoll
import survey.withLocationPoll
import survey.withOtherPoll
import survey.withVoterPoll

/** The task-data rows' subjects, joined with their polls (see survey.with*Poll). */
object SqlPlaceholders {
    @JvmStatic fun voterSubject(voter: Voter, poll: VoterPoll) = voter withVoterPoll poll
    @JvmStatic fun locationNodeSubject(node: LocationNode, poll: LocationNodePoll) = node withLocationPoll poll
    /**
     * A flat whose localId is null gets an empty one, and its locationId becomes houseId.
     */
    @JvmStatic fun flatSubject(flat: Flat, poll: FlatPoll) = flat withFlatPoll poll
    @JvmStatic fun otherSubject(other: Other, poll: OtherPoll) = other withOtherPoll poll
}
