/*
 * Shows a full-screen help dialog that slides in and out using a window animation style and draws
 * its own layout over a transparent window. The theme is set in onCreate and the animation once
 * the dialog exists. After the view is inflated, the close button and the help area each get a
 * click listener built from this fragment and an integer code.
 */
package com.quadatro.feature_problem.presentation.personalproblem.landing

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.quadatro.core.system.dialogs.ActionClickListener2
import com.quadatro.core.system.dialogs.ClickActionDispatcher
import com.quadatro.orgovik.R
import com.quadatro.uikit.StyledButton

class HelpDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, or the full-screen theme is
        // not used.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.SlidingDialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_help_personal, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with (requireView()) {
            findViewById<StyledButton>(R.id.btnClose)?.setOnClickListener(ActionClickListener2(this@HelpDialogFragment, 12))
            findViewById<ConstraintLayout>(R.id.clHelp)?.setOnClickListener(ClickActionDispatcher(this@HelpDialogFragment, 10))
        }
        // Clears the window's default background so only the inflated layout's own drawing shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
