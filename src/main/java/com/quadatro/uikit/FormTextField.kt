/*
 * The base outlined form field. It colors the box stroke by state, shows start and end icons with
 * a custom end icon, and keeps the start icon untinted. CustomHintFormTextField extends it and
 * reuses its accent color.
 */
package com.quadatro.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.quadatro.orgovik.R

//materialni dizajn
open class FormTextField : TextInputLayout
{
    val lightBlue = context.getColor(R.color.grey_unselected_indicator)
    val accent = context.getColor(R.color.accent)

    // XML inflation comes here and supplies the theme's formTextFieldStyle as defStyleAttr.
    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, R.attr.formTextFieldStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)
    {
        // ColorStateList takes the first row whose states all match, so the empty row last acts as
        // the fallback for everything else.
        val colorList = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_hovered),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        )
        // A focused, hovered or enabled field gets accent. Only a field matching none of these,
        // such as a disabled one, falls to lightBlue, which actually holds the grey
        // unselected-indicator color.
        val colors = intArrayOf(accent, accent, accent, lightBlue)
        super.setBoxStrokeColorStateList(ColorStateList(colorList, colors))
        endIconMode = END_ICON_CUSTOM
        isStartIconVisible = true
        isEndIconVisible = true
    }

    override fun onFinishInflate()
    {
        setStartIconTintList(null)
        super.onFinishInflate()
    }
}
