/*
 * Presents a full-screen status help dialog that slides in. The theme and window animation are
 * applied while the dialog is created, and the layout is inflated without a parent. onViewCreated
 * then fills four TextViews with two-color spanned text and attaches the close and help listeners.
 * Every text fragment comes from StringDecoder, with accent-colored pieces set against body text
 * in text_color.
 */
package com.quadatro.feature_account.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.DialogFragment
import com.quadatro.core.system.dialogs.ActionClickListener2
import com.quadatro.core.system.dialogs.DialogClickListener
import com.quadatro.orgovik.R
import com.quadatro.uikit.StyledButton
import strings.StringDecoder

class StatusHelpDialogFragment : DialogFragment() {

    companion object {

        const val DEFAULT_ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, so the fullscreen theme is
        // set here in onCreate rather than later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The animation is set on the dialog's window attributes before the dialog is shown. If
        // the window is null, the ?. calls skip this step.
        dialog.window?.attributes?.windowAnimations = R.style.SlidingDialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No parent is passed, so the layout_ attributes on the root view of dialog_status_help
        // are not applied.
        return inflater.inflate(R.layout.dialog_status_help, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        viewToUse: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(viewToUse, savedInstanceState)
        // The close button and the help area pass different codes, 2 and 4, so their listeners can
        // tell the two actions apart.
        requireView().findViewById<StyledButton>(R.id.btnClose).setOnClickListener(DialogClickListener(this, 2))
        requireView().findViewById<ConstraintLayout>(R.id.clHelp)
            .setOnClickListener(ActionClickListener2(this, 4))
        // Each of the three tvPoint lines is built the same way: an accent-colored lead followed
        // by body text in text_color.
        requireView().findViewById<TextView>(R.id.tvPointBeginer)
            .text = buildSpannedString {
            color(requireContext().getColor(R.color.accent)) { append(StringDecoder.decode(-3537733348303L)) }
            color(requireContext().getColor(R.color.text_color)) { append(StringDecoder.decode(-3567798119375L)) }
        }
        requireView().findViewById<TextView>(R.id.tvPointActivist)
            .text = buildSpannedString {
            color(requireContext().getColor(R.color.accent)) { append(StringDecoder.decode(-3602157857743L)) }
            color(requireContext().getColor(R.color.text_color)) { append(StringDecoder.decode(-3645107530703L)) }
        }
        requireView().findViewById<TextView>(R.id.tvPointExpert)
            .text = buildSpannedString {
            color(requireContext().getColor(R.color.accent)) { append(StringDecoder.decode(-3679467269071L)) }
            color(requireContext().getColor(R.color.text_color)) { append(StringDecoder.decode(-3726711909327L)) }
        }
        // The description alternates five segments (body, accent, body, accent, body), so two
        // accent fragments stand out within the body text.
        requireView().findViewById<TextView>(R.id.tvDesc)
            .text = buildSpannedString {
            color(requireContext().getColor(R.color.text_color)) { append(StringDecoder.decode(-3761071647695L)) }
            color(requireContext().getColor(R.color.accent)) { append(StringDecoder.decode(-4066014325711L)) }
            color(requireContext().getColor(R.color.text_color)) { append(StringDecoder.decode(-4083194194895L)) }
            color(requireContext().getColor(R.color.accent)) { append(StringDecoder.decode(-4319417396175L)) }
            color(requireContext().getColor(R.color.text_color)) { append(StringDecoder.decode(-4336597265359L)) }
        }
        // Make the dialog window background transparent
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
