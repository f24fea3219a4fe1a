/*
 * Moves the field's hint out of the floating label and into its own caption TextView, which is
 * inserted as the first child. The constructor creates the caption. onFinishInflate copies the
 * inflated hint into it, then colors it accent while the edit text has focus and customHintColor
 * otherwise. setErrorEnabled switches it between the error stroke color and that resting color.
 */
package com.quadatro.uikit

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.quadatro.orgovik.R

class CustomHintFormTextField : FormTextField
{
    var customHint: TextView? = null
    val customHintColor = context.getColor(R.color.custom_hint_color)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs, R.attr.formTextFieldStyle)
    {
        val th = TextView(context)
        th.setTextAppearance(R.style.caption)
        customHint = th
        addView(th, DEFAULT_INDEX)

        setHintAnimationEnabled(false)
    }

    override fun onFinishInflate()
    {
        super.onFinishInflate()
        editText?.setOnFocusChangeListener { _, hasFocus ->
            customHint?.setTextColor(if (hasFocus) accent else customHintColor)
        }
        //hint se prikazuje u vlastitom TextViewu iznad polja
        customHint?.text = hint
        // The hint is copied on the line above before it is cleared here, so only the caption
        // shows it and the built-in label stays empty.
        hint = null
    }

    override fun setErrorEnabled(enabled: Boolean)
    {
        if (enabled)
            customHint?.setTextColor(boxStrokeErrorColor)
        else
            customHint?.setTextColor(customHintColor)

        super.setErrorEnabled(enabled)
    }

    companion object
    {
        private const val DEFAULT_INDEX = 0
    }
}
