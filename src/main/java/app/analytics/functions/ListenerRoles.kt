package app.analytics.functions

import com.google.android.exoplayer2.Timeline
import com.quadatro.core.data.model.OtherUI
import com.quadatro.core.data.model.surveySubjects.Other
import com.quadatro.core.data.model.surveySubjects.OtherPoll

/** Told of an error. */
interface ErrorListener {
    fun onError(error: Exception)

    /** Hands the error it carries to the listener given to [handle]. */
    interface Handler {
        fun handle(disposable: Any?)
    }
}

/** Survey subjects as the poll screens show them. */
object SurveySubjects {
    /** The other entity with its poll of the task (the poll's id, task and answers). */
    @JvmStatic
    fun combine(other: Other, poll: OtherPoll): OtherUI = OtherUI(other, poll)
}

/** The player's state as its listeners are told of it. */
class PlayerImpl {
    /** The timeline (and its manifest) the player now plays. */
    class PlaybackInfo(@JvmField val timeline: Timeline, @JvmField val manifest: Any?)

    /** A new playback info and why the timeline changed. */
    class PlaybackInfoUpdate(@JvmField val playbackInfo: PlaybackInfo, @JvmField val timelineChangeReason: Int)
}
