/*
 * Links the phone mask to the employees screen. On each change it enables and fully shows btnCheck
 * only for complete input. It then strips characters from the formatted number with a regex and
 * stores the result in viewModel.prefsKey for onCheckClick to send.
 */
package com.quadatro.orgovik.features.employees.presentation.view

import strings.StringDecoder
import kotlinx.android.synthetic.main.fragment_employees.*
import com.redmadrobot.inputmask.MaskedTextChangedListener

class PhoneValidationListener(private val fragment: EmployeesFragment) : MaskedTextChangedListener.ValueListener {
    override fun onTextChanged(complete: Boolean, extractedValue: String, formattedValue: String) {
        fragment.btnCheck.run {
            alpha = if (complete) 1f else 0.5f
            isEnabled = complete
            // Incomplete input leaves the earlier prefsKey unchanged, but the button stays
            // disabled.
            if (complete) {
                formattedValue.replace(
                    StringDecoder.decode(-2001968836307919L).toRegex(),
                    StringDecoder.decode(-2002003196046287L)
                )
                    .also { fragment.viewModel.prefsKey = it }
            }
        }
    }
}
