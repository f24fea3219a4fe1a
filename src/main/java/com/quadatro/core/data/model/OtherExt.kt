/*
 * Pairs an Other with its optional OtherChanges. Reading other before it is assigned throws,
 * because it is lateinit.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.Other
import com.quadatro.core.data.model.surveySubjects.OtherChanges

@Keep
class OtherExt  {
    var changes: OtherChanges? = null
    lateinit var other: Other
}
