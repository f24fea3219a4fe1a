/*
 * A Button whose default appearance comes from the MyCustomButton style resource, passed as
 * defStyleRes.
 */
package com.quadatro.uikit

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.quadatro.orgovik.R

class StyledButton : Button
{
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, R.style.MyCustomButton)
}
