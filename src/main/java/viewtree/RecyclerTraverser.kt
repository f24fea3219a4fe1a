package viewtree

import android.view.View
import android.view.ViewGroup

/** Hands [root] and every view below it, depth first, to [visit]. */
class RecyclerTraverser<T : View>(private val visit: (T) -> Unit) {

    fun traverse(root: View) {
        @Suppress("UNCHECKED_CAST")
        visit(root as T)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) traverse(root.getChildAt(i))
        }
    }
}
