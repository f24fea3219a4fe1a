package com.quadatro.uikit.drawer

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The shell's drawer (MainActivity's drawerContainer): opens and closes the navigation view at the
 * start edge; with [fast] the change is made without animation.
 */
class DrawerLayoutContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DrawerLayout(context, attrs) {

    fun openDrawer(fast: Boolean) = openDrawer(GravityCompat.START, !fast)

    fun closeDrawer(fast: Boolean) = closeDrawer(GravityCompat.START, !fast)
}
