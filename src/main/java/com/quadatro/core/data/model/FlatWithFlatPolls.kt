/*
 * Groups a Flat with a list of FlatPoll entries; either throws if read before assignment.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.FlatPoll

@Keep
class FlatWithFlatPolls{
    lateinit var flat : Flat
    lateinit var voters : List<FlatPoll>
}
