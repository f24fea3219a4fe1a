package com.quadatro.calendar.extensions

// Forwards the chosen interval to the callback unless it is -1.
class RepeatIntervalDialogListener(private val callback: (Int) -> Unit) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        // Any value other than -1 that is not an Int fails the cast.
        if (p1 != -1) callback(p1 as Int)
    }
}
