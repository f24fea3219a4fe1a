/*
 * Shows a fullscreen dialog that covers the screen with a colored layer and cuts rounded holes
 * over two cards of the ProblemLandingFragment behind it. Once the view exists, it finds that
 * fragment's view, reads the screen positions of the fourth problem-type card and the first
 * category card, and sets a CardSpotlightDrawable built from them as the background of the root
 * layout. Tapping the close button or anywhere on that layout dismisses the dialog.
 */
package com.quadatro.feature_problem.presentation.landing

import android.app.Dialog
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R
import com.quadatro.uikit.StyledButton

class HelpProblemDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, so it is applied here.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sets the animation style used when the dialog window enters and exits.
        dialog.window?.attributes?.windowAnimations = R.style.SlidingDialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_help_problem, null)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<StyledButton>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<ConstraintLayout>(R.id.clHelp).setOnClickListener {
            dismiss()
        }
        // A transparent window background lets the holes cleared by the highlight paint show what
        // lies behind the dialog.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val highlightPaint = Paint().apply {
            color = ContextCompat.getColor(context!!, R.color.accent)
            // With CLEAR, pixels under each rounded rectangle become transparent whatever the
            // paint color is.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        // If the parent is missing, or a RecyclerView or card is missing, the chain yields null
        // and returns. The dialog then shows without a spotlight. getChildAt(index) takes an
        // attached child view rather than an adapter position, and yields null when out of range.
        val parent = (this.parentFragment as? ProblemLandingFragment
            ?: parentFragment?.childFragmentManager?.fragments?.firstOrNull { it is ProblemLandingFragment })?.view
        // Spotlight the fourth problem type card and the first category card
        val personalCard =
            parent?.findViewById<RecyclerView>(R.id.rvProblemType)?.getChildAt(3)?.findViewById<CardView>(R.id.card)
                ?: return
        // Positions are captured once here; the drawable reads card size and radius at draw time
        // but keeps these coordinates.
        val location1 = IntArray(2)
        personalCard.getLocationOnScreen(location1)

        val goodCard =
            parent.findViewById<RecyclerView>(R.id.rvProblemCategory)?.getChildAt(0)
                ?.findViewById<CardView>(R.id.card) ?: return
        val location2 = IntArray(2)
        goodCard.getLocationOnScreen(location2)
        requireView().findViewById<ConstraintLayout>(R.id.clHelp).also {
            it.background = CardSpotlightDrawable(
                location1,
                personalCard,
                highlightPaint,
                location2,
                goodCard
            )
        }
    }
}
