package com.quadatro.orgovik.features.settings.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A settings row: the title and other views it holds in the layout, then a summary line below
 * them. [a] sets what a tap on the row does.
 */
class MenuPreferenceView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val summaryView = TextView(context)

    init {
        orientation = VERTICAL
        isClickable = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(summaryView)
    }

    fun setSummary(summary: CharSequence) {
        summaryView.text = summary
    }

    fun setOnPreferenceClick(onClick: (View) -> Unit) {
        setOnClickListener { onClick(it) }
    }
}
