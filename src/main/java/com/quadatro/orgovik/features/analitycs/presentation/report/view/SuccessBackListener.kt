/*
 * On click, shows a success message with two decoded strings on the report fragment, then
 * navigates up.
 */
package com.quadatro.orgovik.features.analitycs.presentation.report.view

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import strings.StringDecoder

class SuccessBackListener(val fragment: ReportFragment) :View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.showSneakOnFragment(
            StringDecoder.decode(-1599453091261391L),
            StringDecoder.decode(-1599521810738127L),
            2000,
            SneakType.SUCCESS
        )
        // Navigating up runs only after the message has been requested on the fragment.
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
