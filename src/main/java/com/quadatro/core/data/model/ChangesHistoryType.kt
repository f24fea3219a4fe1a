/*
 * Tags each row of the offline changes history with its kind, so the upload can pick the call that
 * sends it. asHistoryType derives the tag from the class of the changes object and covers thirteen
 * change classes. MEMBER_VOTE and the six FILE_ kinds are never returned by it.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.FlatChanges
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import com.quadatro.core.data.model.surveySubjects.GeoPointPollChanges
import com.quadatro.core.data.model.surveySubjects.LocationNodePollChanges
import com.quadatro.core.data.model.surveySubjects.OtherPollChanges
import com.quadatro.core.data.model.surveySubjects.VoterChanges
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges

/** What a row of the offline changes history holds, so the upload knows which call sends it. */
@Keep
enum class ChangesHistoryType {
    /**
     * The fallback asHistoryType gives for any object it does not recognise.
     */
    UNKNOWN,
    USER,
    TASK,
    FLAT,
    /**
     * VoterChanges maps here, so member and voter name the same subject.
     */
    MEMBER,
    MEMBER_VOTE,
    REQUEST,
    FLAT_POLL,
    MEMBER_POLL,
    OTHER_POLL,
    LOCATION_NODE_POLL,
    LOCATION_INFO,
    GEOPOINT,
    GEOPOINT_POLL,
    REQUEST_STEP,
    /**
     * The file kinds from here to the end are set only outside asHistoryType.
     */
    FILE_POLL_RECORD,
    FILE_PHONE_CALL,
    FILE_TASK_MEDIA_NEW,
    FILE_TASK_MEDIA_DELETED,
    FILE_GEO_PICTURE_NEW,
    FILE_GEO_PICTURE_DELETED;

    companion object {
        /** The history type of a changes record, by its class; UNKNOWN for any other value. */
        @JvmStatic
        fun asHistoryType(changes: Any?): ChangesHistoryType = when (changes) {
            is UserChanges -> USER
            is FullTaskChanges -> TASK
            is FlatChanges -> FLAT
            is VoterChanges -> MEMBER
            is RequestChanges -> REQUEST
            is FlatPollChanges -> FLAT_POLL
            is VoterPollChanges -> MEMBER_POLL
            is OtherPollChanges -> OTHER_POLL
            is LocationNodePollChanges -> LOCATION_NODE_POLL
            is LocationInfoChanges -> LOCATION_INFO
            is GeoPointChanges -> GEOPOINT
            is GeoPointPollChanges -> GEOPOINT_POLL
            is RequestStepChanges -> REQUEST_STEP
            else -> UNKNOWN
        }
    }
}
