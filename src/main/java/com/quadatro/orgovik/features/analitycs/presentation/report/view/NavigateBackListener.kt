/*
 * On any click, navigates up from the report fragment, ignoring which view was clicked.
 */
package com.quadatro.orgovik.features.analitycs.presentation.report.view

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class NavigateBackListener(val fragment: ReportFragment) :View.OnClickListener {

    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
