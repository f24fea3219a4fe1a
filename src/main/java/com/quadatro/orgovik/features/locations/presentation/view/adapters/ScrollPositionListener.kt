/*
 * On every scroll change, stores the RecyclerView's first visible position in a shared map. The
 * key is the Long held in the view's tag, and a missing or non-Long tag uses key 0. The layout
 * manager must be a LinearLayoutManager.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 *  Класс для сохранения позиции скролла списков
 */
class ScrollPositionListener(
    private val scrollPositions: MutableMap<Long, Int>,
    private val recyclerView: RecyclerView
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, sX: Int, sY: Int, oSX: Int, oSY: Int) {
        val lvl1ID = recyclerView.tag as? Long ?: 0L
        scrollPositions[lvl1ID] = (recyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()
    }
}
