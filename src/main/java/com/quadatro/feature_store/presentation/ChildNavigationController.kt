package com.quadatro.feature_store.presentation

import androidx.fragment.app.Fragment

/** Posted by the store flow on resume: lays the flow's view out again once the resume pass is over. */
class ChildNavigationController(private val fragment: Fragment) : Runnable {
    override fun run() {
        fragment.view?.requestLayout()
    }
}
