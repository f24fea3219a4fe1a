package com.quadatro.orgovik.features.employees.presentation.view

import base.BaseFragment

/**
 * The screen's own flag, set when it is made: its view is kept and handed back when the drawer
 * returns to it, so a typed phone number is not lost (BaseFragment.keepView).
 */
internal var BaseFragment.customFlag: Boolean
    get() = keepView
    set(value) { keepView = value }
