/*
 * Shows an article in a bottom sheet dialog with the CustomBottomSheet style. Once the view is
 * created, a callback on the dialog's sheet behavior turns the btnClose arrow while the sheet is
 * dragged, and a tap on that button dismisses the sheet.
 */
package com.quadatro.feature_problem.presentation.personalproblem.personalsections

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quadatro.orgovik.R

class ArticleFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it has to stay in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheet)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheet = (dialog as BottomSheetDialog).behavior
        bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            var lastOffset = 0f

            // For example, going from offset 0.5 to 0.3 gives 0.5 - 0.3 = 0.2 > 0, so the arrow
            // turns to 180 degrees. An equal or larger offset sets it back to 0.
            override fun onSlide(bottomSheet: android.view.View, slideOffset: Float) {
                // Turn the close arrow according to the direction the sheet is moving
                if (lastOffset - slideOffset > 0) {
                    requireView().findViewById<android.widget.ImageView>(R.id.btnClose).rotation = 180f
                } else {
                    requireView().findViewById<android.widget.ImageView>(R.id.btnClose).rotation = 0f
                }
                lastOffset = slideOffset
            }

            override fun onStateChanged(bottomSheet: android.view.View, newState: Int) {
            }
        })

        requireView().findViewById<android.widget.ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        return inflater.inflate(R.layout.fragment_article, container, false)
    }
}
