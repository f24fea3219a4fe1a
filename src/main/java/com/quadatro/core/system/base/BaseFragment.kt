package com.quadatro.core.system.base

/** The screens' base fragment (base.BaseFragment) as ClickHandler names it from this package. */
typealias BaseFragment = base.BaseFragment
