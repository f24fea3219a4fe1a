/*
 * Maps the checked radio button to a gender value and records it on the voter and in the offline
 * changes. Only R.id.userSexFemale and R.id.voterSexMale are handled. Any other id, including -1
 * when the group is cleared, leaves the gender unchanged. Each branch decodes its value twice,
 * once for each store.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.widget.RadioGroup
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.orgovik.R
import strings.StringDecoder

class GenderCheckListener(val fragment: VoterFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId != R.id.userSexFemale) {
            if (checkedId == R.id.voterSexMale) {
                fragment.viewModel.voter.gender = StringDecoder.decode(-1905830288354255L)
                fragment.viewModel.offlineChanges?.set(Voter::gender, StringDecoder.decode(-1905864648092623L))
            }
        } else {
            fragment.viewModel.voter.gender = StringDecoder.decode(-1905899007830991L)
            fragment.viewModel.offlineChanges?.set(Voter::gender, StringDecoder.decode(-1905933367569359L))
        }
    }
}
