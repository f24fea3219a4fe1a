package traversal

import android.view.View
import android.view.ViewGroup

/** Hands every view below a group to [action], depth first, parents before their children. */
class ViewTraverser(private val action: (View) -> Unit) {

    fun traverse(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            action(child)
            if (child is ViewGroup) traverse(child)
        }
    }
}
