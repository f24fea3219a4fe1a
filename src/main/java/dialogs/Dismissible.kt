package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quadatro.feature_filter.system.SideSheetDialog
import com.quadatro.orgovik.R

/**
 * The host of the property filter: a side sheet dialog whose layout holds the filter flow
 * (FilterListFragment, then FilterPropertyFragment). The list screens of the feature modules open
 * it from their options button; FilterListFragment's close button dismisses it through its
 * grandparent (the NavHostFragment's parent).
 */
class Dismissible : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        SideSheetDialog(requireContext(), 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_filter_host, container, false)

    companion object {
        private const val TAG = "filter_side_sheet"

        /** Opens the filter side sheet over the screen that owns [fm]. */
        @JvmStatic
        fun show(fm: FragmentManager) {
            if (fm.findFragmentByTag(TAG) == null) Dismissible().show(fm, TAG)
        }

        /**
         * Closes the filter side sheets shown through [fm]; with none open, [fm] steps back
         * instead (the list screens' back and close buttons).
         */
        @JvmStatic
        fun dismissAll(fm: FragmentManager) {
            val open = fm.fragments.filterIsInstance<Dismissible>()
            if (open.isEmpty()) fm.popBackStack() else open.forEach { it.dismiss() }
        }
    }
}
