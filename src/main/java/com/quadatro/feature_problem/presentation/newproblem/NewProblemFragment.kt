/*
 * Screen for entering a new problem, built on BaseHeaderFragment, which takes its title, back
 * handler and layout from the overrides here. Once the view exists, the done button shows a
 * success splash whose callback pops back to the problem landing screen. The address field is set
 * up to open a geo picker dialog instead of taking typed input. The companion function reuses the
 * done path by clicking that button, so it needs the fragment's view to exist.
 */
package com.quadatro.feature_problem.presentation.newproblem

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.navigation.fragment.findNavController
import com.quadatro.core.system.base.BaseHeaderFragment
import com.quadatro.core.system.dialogs.RoundedGeoPickerDialog
import com.quadatro.core.system.dialogs.SuccessSplash
import com.quadatro.orgovik.R
import com.quadatro.uikit.CustomHintFormTextField
import com.quadatro.uikit.OutlineButton
import strings.StringDecoder

class NewProblemFragment : BaseHeaderFragment() {

    override fun getTitle(): String =
        StringDecoder.decode(-41672747969487L)

    /**
     * Each read returns a new lambda that navigates up one level in the nav graph.
     */
    override val backAction: (View) -> Unit
        get() = { findNavController().navigateUp() }

    override fun getLayoutId(): Int =
        R.layout.fragment_new_problem

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<OutlineButton>(R.id.btnDone).setOnClickListener {
            // show the success splash, then return to the problem landing screen
            SuccessSplash.show(
                parentFragmentManager,
                StringDecoder.decode(-41930446007247L),
                StringDecoder.decode(-42003460451279L),
                R.drawable.ic_success_1,
                2000L
            ) {
                // inclusive is false, so every entry above problemLandingFragment is removed and
                // the landing screen stays on top.
                findNavController().popBackStack(R.id.problemLandingFragment, false)
            }
        }

        val tilAddress = requireView().findViewById<CustomHintFormTextField>(R.id.tilAddress)

        // Each call creates a new dialog and adds it through a transaction tagged with the
        // dialog's class name.
        val addressClickListener: () -> Unit = {
            val fragmentManager = parentFragmentManager
            val dialog = RoundedGeoPickerDialog()
            fragmentManager.beginTransaction()
                .add(dialog, RoundedGeoPickerDialog::class.java.name)
                .commit()
        }

        // the address field opens the picker instead of the keyboard
        var focusHandled = false
        // TYPE_NULL stops the soft keyboard from opening when the field takes focus.
        tilAddress.editText?.inputType = InputType.TYPE_NULL
        tilAddress.editText?.setOnClickListener {
            // After a focus gain has opened the picker, the next click only clears the flag, so
            // that click doesn't open a second picker. Clicks after that open the picker again.
            if (focusHandled) focusHandled = false else addressClickListener()
        }
        tilAddress.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                focusHandled = true
                addressClickListener()
            }
        }
    }

    companion object {
        /** Sends the new problem and shows its success splash, as the screen's done button does. */
        @JvmStatic
        fun showSuccessSplash(fragment: NewProblemFragment, view: View) {
            // requireView throws IllegalStateException when the fragment has no view. callOnClick
            // runs the listener set in onViewCreated, so this works only while the view exists.
            fragment.requireView().findViewById<View>(R.id.btnDone).callOnClick()
        }
    }
}
