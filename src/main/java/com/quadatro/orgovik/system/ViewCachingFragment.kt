/*
 * A fragment base that either inflates its layout fresh for each view or, with retainView, reuses
 * one inflated view across view recreations. In that case it runs setupViews only once for that
 * view.
 */
package com.quadatro.orgovik.system

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class ViewCachingFragment : Fragment() {

    var cachedView: View? = null
    var viewInitialized = false
    var retainView = false;

    abstract val layoutResId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // With retainView set, the first inflated view is detached from its old parent and reused.
        return if (retainView) {
            val parent = cachedView?.parent as? ViewGroup
            if (parent != null && cachedView != null) {
                // A view that still has a parent cannot be added to another container, so it is
                // detached first.
                parent.removeView(cachedView)
            }

            if (cachedView == null) {
                cachedView = inflater.inflate(layoutResId, container, false)
            }

            cachedView!!
        } else {
            inflater.inflate(layoutResId, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (retainView) {
            // A retained view keeps the state setupViews gave it, so setup runs once. Fresh views
            // are set up every time.
            if (!viewInitialized) {
                setupViews(view)
                viewInitialized = true
            }
        } else {
            setupViews(view)
        }
    }

    abstract fun setupViews(view: View)
}
