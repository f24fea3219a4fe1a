/*
 * Builds a search box with a grey filled background and a search icon at the start. The stroke
 * turns accent in the focused, hovered and enabled states, and the hint label is disabled. The
 * icon, background and hint color are applied in onFinishInflate, before the base inflation
 * finishes.
 */
package com.quadatro.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.quadatro.orgovik.R

//materialni dizajn
open class SearchField : TextInputLayout
{
    val greySearch = context.getColor(R.color.grey_search)
    val accent = context.getColor(R.color.accent)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs, R.attr.formTextFieldStyle)
    {
        val colorList = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_hovered),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        )
        // Only a state matching none of the first three rows, such as a disabled field, falls to
        // the grey stroke.
        val colors = intArrayOf(accent, accent, accent, greySearch)
        super.setBoxStrokeColorStateList(ColorStateList(colorList, colors))
        isStartIconVisible = true

        setHintAnimationEnabled(false)
    }

    override fun onFinishInflate()
    {
        setStartIconTintList(null)
        // With the hint turned off, the hintTextColor set below has no floating label to color.
        isHintEnabled = false
        boxBackgroundColor = greySearch
        hintTextColor = ColorStateList.valueOf(context.getColor(R.color.secondary_text))
        startIconDrawable = context.getDrawable(R.drawable.ic_search)

        super.onFinishInflate()
    }
}
