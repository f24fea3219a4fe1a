package menu

import android.view.View

/** The YouTube player's menu: shown anchored to a view. */
interface MenuPresenter {
    fun show(view: View)
}
