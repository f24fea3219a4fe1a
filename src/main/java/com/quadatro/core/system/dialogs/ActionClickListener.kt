package com.quadatro.core.system.dialogs

/**
 * The numbered click listener that NavDestinationListener, GeoPickerDialog and MenuActivity name
 * ActionClickListener is ClickDispatcher: its cases 18 (GeoPickerDialog zoom), 22 (MenuActivity's
 * supporters button) and 25 (the supporters' referent tab) are the ones they pass.
 */
typealias ActionClickListener = ClickDispatcher
