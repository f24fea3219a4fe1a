package com.quadatro.orgovik.system.extensions

import androidx.fragment.app.Fragment

/** The function form of Fragment.setNavResult the flat poll calls: the result goes back under [resultKey]. */
fun <T> setNavResult(fragment: Fragment, resultKey: String, value: T?) = fragment.setNavResult(resultKey, value)
