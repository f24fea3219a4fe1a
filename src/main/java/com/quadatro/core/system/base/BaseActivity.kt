package com.quadatro.core.system.base

/** An activity that handles the click a hosted BaseFragment hands up (ClickHandler kind 0). */
interface BaseActivity {
    fun handleFragmentClick()
}
