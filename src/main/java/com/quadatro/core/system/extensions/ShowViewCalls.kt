package com.quadatro.core.system.extensions

import android.view.View

/** The function forms of View.show()/View.hide() of this package, as the poll binders call them. */
fun show(view: View?) {
    view?.show()
}

fun hide(view: View?) {
    view?.hide()
}
