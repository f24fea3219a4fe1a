/*
 * Groups a Flat and its optional FlatChanges with a FlatPoll list and a FlatPollChanges list; the
 * three lateinit fields throw if read before assignment.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.FlatChanges
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges

@Keep
class FlatWithPollsExt {
    lateinit var flat : Flat
    var changes : FlatChanges? = null
    lateinit var flatPolls : List<FlatPoll>
    lateinit var flatPollsChanges : List<FlatPollChanges>
}
