/*
 * Subclass of RoundRectView that adds nothing and passes default style 0.
 */
package com.quadatro.uikit.motionlayout

import android.content.Context
import android.util.AttributeSet
import com.github.florent37.shapeofview.shapes.RoundRectView

class HidableRoundRectView(context: Context, attrs: AttributeSet) : RoundRectView(context, attrs, 0) {

}
