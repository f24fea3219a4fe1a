/*
 * A button styled from its XML attributes. By default it has a rounded background with white text,
 * or a grey background with primary text color when that attribute is false. It always has a
 * centered, all-caps label, a pill-shaped outline used for its shadow and a fixed elevation.
 */
package com.quadatro.uikit

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatButton
import com.quadatro.orgovik.R
import kotlin.reflect.full.a_2

class OutlineButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0)
{
    init
    {
        val attrArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.OutlineButton,
            0,
            0
        )

        // Reads the first OutlineButton styleable attribute, defaulting to true when it is absent.
        val isRounded = attrArray.getBoolean(0, true)

        // The typed array is recycled right after its one value is read, and it is not used again.
        attrArray.recycle()

        if (isRounded)
        {
            setBackgroundResource(R.drawable.shape_roudedcornerbutton)
            setTextColor(context.getColor(android.R.color.white))
        }
        else
        {
            setBackgroundResource(R.drawable.shape_roundedcornerbuttongrey)
            setTextColor(context.getColor(R.color.primary_text))
        }

        textSize = 15f
        setTextAppearance(R.style.ButtonTextAppearance)
        outlineProvider = object : ViewOutlineProvider()
        {
            override fun getOutline(view: View, outline: Outline)
            {
                // A corner radius of half the height gives fully round ends, for example a radius
                // of 24 for a 48 px tall button.
                outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
            }
        }
        // Removing the state list animator keeps the pressed state from changing the elevation set
        // below.
        stateListAnimator = null
        gravity = Gravity.CENTER
        foregroundGravity = Gravity.CENTER

        //sjena
        elevation = a_2.dpToPx(context, 20)
        isAllCaps = true
    }
}
