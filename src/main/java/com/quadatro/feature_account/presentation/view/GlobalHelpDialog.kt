/*
 * A full-screen help dialog that slides in and out through a window animation style, with a
 * transparent window background behind its layout. The close button dismisses it. Tapping the help
 * block opens DialogPointHelp through the parent fragment manager.
 */
package com.quadatro.feature_account.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.quadatro.orgovik.R
import com.quadatro.uikit.StyledButton

class GlobalHelpDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_account_global_help, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The animation is set on the window in onCreateDialog, where the window exists but
            // has not been shown yet.
            window?.attributes?.windowAnimations = R.style.SlidingDialogAnimation
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<StyledButton>(R.id.btnClose).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<ConstraintLayout>(R.id.clHelp).setOnClickListener {
            // parentFragmentManager is the manager this dialog was shown with, so the bottom sheet
            // becomes a sibling of this dialog rather than its child.
            DialogPointHelp().show(parentFragmentManager, null)
        }

        // The transparent background lets the layout's own shape show in place of the default
        // dialog window background.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

    }
}
