/*
 * Opens a new HelpListDialogFragment on the given manager each call, added without a tag.
 */
package help

import androidx.fragment.app.FragmentManager
import com.quadatro.feature_problem.presentation.problemlist.view.HelpListDialogFragment

/** The problem list's help sheet. */
object HelpDialogs {
    fun show(fm: FragmentManager) = HelpListDialogFragment().show(fm, null)
}
