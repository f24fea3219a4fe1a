/*
 * When a radio button is checked, writes a decoded gender string onto the view model's user. The
 * male and female ids each map to their own string; any other id, or a null user, leaves the
 * gender unchanged.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.widget.RadioGroup
import com.quadatro.orgovik.R
import strings.StringDecoder

class GenderCheckListener(private val userCard: UserCardFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.userSexMale -> userCard.viewModel.user?.gender = StringDecoder.decode(-1570230133779407L)
            R.id.userSexFemale -> userCard.viewModel.user?.gender = StringDecoder.decode(-1570264493517775L)
        }
    }
}
