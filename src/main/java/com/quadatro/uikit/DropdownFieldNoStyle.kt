/*
 * Builds a borderless dropdown-style text input whose outline is transparent in every state. It
 * also shows both icons with a custom end icon. Before the base inflation finishes, it strips
 * padding from the layout and the edit text and ellipsizes long text at the end.
 */
package com.quadatro.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.quadatro.orgovik.R

//materialni dizajn
open class DropdownFieldNoStyle : TextInputLayout
{
    val transparent = context.getColor(android.R.color.transparent)
    val lightBlue = context.getColor(R.color.blue_text_input)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs, R.attr.formTextFieldStyle)
    {
        val colorList = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_hovered),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        )
        // One transparent entry per state row, including the empty fallback row, so no state ever
        // draws a visible stroke.
        val colors = intArrayOf(transparent, transparent, transparent, transparent)
        super.setBoxStrokeColorStateList(ColorStateList(colorList, colors))
        endIconMode = END_ICON_CUSTOM
        isStartIconVisible = true
        isEndIconVisible = true
    }

    override fun onFinishInflate()
    {
        // A null tint list leaves the start icon in its own drawable colors instead of the theme
        // tint.
        setStartIconTintList(null)

        editText?.setCompoundDrawablePadding(0)
        // Padding is zeroed on both the edit text and the layout, so the text sits flush with the
        // dropdown's edges.
        editText?.setPadding(0, 0, 0, 0)
        setPadding(0, 0, 0, 0)
        editText?.setEllipsize(TextUtils.TruncateAt.END)

        super.onFinishInflate()
    }
}
