package com.quadatro.orgovik.features.scheduler.presentation.calendar.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.fragment.app.Fragment

import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.scheduler.presentation.todolist.view.TodoListFragment

class TextSwitcherViewFactory(
    target: Fragment,
    @JvmField val type: Int
) : ViewSwitcher.ViewFactory {

    /**
     * target is stored as Any, so makeView casts it back, and a type that does not match the
     * fragment's class throws ClassCastException.
     */
    @JvmField
    val target: Any = target

    override fun makeView(): View {
        return when (type) {
            0 -> target as CalendarSchedulerFragment
            else -> target as TodoListFragment
        }.let {
            TextView(it.context).apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                gravity = Gravity.CENTER_VERTICAL
                foregroundGravity = Gravity.CENTER_VERTICAL
                // If there is no context, the colour falls back to 0.
                setTextColor(it.context?.getColor(R.color.primary_text) ?: 0)
                setTextAppearance(R.style.TextSwitcherAppearance)
            }
        }
    }

}
