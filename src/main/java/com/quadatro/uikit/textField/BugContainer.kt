package com.quadatro.uikit.textField

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * The text-field container of the request step and request card forms: a TextInputLayout holding
 * the input, its hint and enabled state (the screens set hint and isEnabled on it).
 */
class BugContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr)
