/*
 * Groups a Flat with its Voter list; reading either before assignment throws.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.Voter

@Keep
class FlatWithVoters{
    lateinit var flat : Flat
    lateinit var voters : List<Voter>
}
