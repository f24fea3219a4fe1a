/*
 * Shows a vertical list of point rows and wires two action controls. onViewCreated gives the
 * RecyclerView a vertical LinearLayoutManager, a PointAdapter holding the integers 0 to 20, and
 * dividers between rows, and then attaches the shared click listeners.
 */
package com.quadatro.feature_account.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.system.base.ClickHandler
import com.quadatro.core.system.base.ScreenClickListener
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.orgovik.R
import com.quadatro.uikit.OutlineButton

class PointsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_points, container, false)
    }

    override fun onViewCreated(
        viewToUse: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(viewToUse, savedInstanceState)
        val rv = requireView().findViewById<RecyclerView>(R.id.rvPoints)
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val adapter = PointAdapter()
        // The range 0..20 is inclusive, so the list has 21 rows. The Int values only fill the item
        // count here, because PointAdapter gives every row the same layout.
        adapter.items = (0..20).toList()
        rv.adapter = adapter
        // DividerItemDecoration.VERTICAL draws a horizontal line between consecutive rows of the
        // vertical list.
        rv.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // The codes 2 and 3 passed to the listeners tell apart which action each control starts
        // (ScreenClickListener 2: the drawer closes; ClickHandler 3: the points help).
        requireView().findViewById<OutlineButton>(R.id.btnToStore)
            .setOnClickListener(ScreenClickListener(this, 2))
        requireView().findViewById<TextView>(R.id.btnOpenHelp)
            .setOnClickListener(ClickHandler(this, 3))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Supplies only the row layout. How an Int is bound into item_point, if at all, is left to
     * BaseSimpleAdapter.
     */
    class PointAdapter : BaseSimpleAdapter<Int>() {
        override fun getLayoutId(): Int = R.layout.item_point
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
