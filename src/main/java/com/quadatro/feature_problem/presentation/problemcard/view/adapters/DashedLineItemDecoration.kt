/*
 * Draws a dashed-line drawable beneath the list items, one segment per child except the last. Each
 * segment sits at a fixed inset from the parent's right edge and straddles that child's top edge.
 * All sizes come from the injected dimenProvider, which is queried again on every draw pass.
 */
package com.quadatro.feature_problem.presentation.problemcard.view.adapters

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.shapeofview.shapes.RoundRectView
import com.quadatro.core.system.extensions.hide
import com.quadatro.orgovik.R

class DashedLineItemDecoration(
    context: Context,
    private val dimenProvider: (Int) -> Int
) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? =
        context.getDrawable(R.drawable.vertical_dashed_line)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val margin = dimenProvider(16)
        val marginTop = dimenProvider(10)
        val lineHeight = dimenProvider(13)
        val lineWidth = dimenProvider(33)

        // The segment's horizontal span runs from right minus lineWidth to right, and is the same
        // for every child.
        val right = parent.right - margin
        val left = right - lineWidth
        val lastIndex = parent.childCount - 1
        for (i in 0 until lastIndex) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The segment ends marginTop below the child's top and reaches lineHeight upward. For
            // example, with child.top 100 and provider values 10 and 13, bottom is 110 and top is
            // 97.
            val bottom = child.top + marginTop
            val top = bottom - lineHeight

            divider?.let {
                it.setBounds(left, top, right, bottom)
                it.draw(c)

            }


            if (i == lastIndex) {
                val ivCircle = child.findViewById<RoundRectView>(R.id.ivCircle)
                ivCircle.hide()
            }
        }
    }
}
