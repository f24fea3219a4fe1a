package m1

import android.view.View
import android.view.ViewGroup

/** Hands every view below the one walked, depth first, to [visit]. */
class ViewTreeWalker(private val visit: (View) -> Unit) {

    fun walk(root: View) {
        if (root !is ViewGroup) return
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            visit(child)
            walk(child)
        }
    }
}
