package app.dispatch2

import androidx.appcompat.widget.PopupMenu

/** The dashboard's table-state menu has nothing to do when it closes. */
object PopupDismissListener : PopupMenu.OnDismissListener {

    override fun onDismiss(menu: PopupMenu) {}
}
