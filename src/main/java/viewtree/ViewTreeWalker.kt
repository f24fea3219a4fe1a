package viewtree

import android.view.View
import android.view.ViewGroup

/** Hands the views of a tree, depth first, to [visit] (m1.ViewTreeWalker's walk). */
class ViewTreeWalker(private val visit: (View) -> Unit) {

    /** Every view below [root]; with [includeRoot], the root itself first. */
    fun walk(root: ViewGroup, includeRoot: Boolean) {
        if (includeRoot) visit(root)
        m1.ViewTreeWalker(visit).walk(root)
    }
}
