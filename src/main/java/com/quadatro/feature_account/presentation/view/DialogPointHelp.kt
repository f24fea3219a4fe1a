/*
 * A bottom sheet that opens fully expanded and lists eight rows, backed by the integers 0 to 7, in
 * a vertical RecyclerView with dividers. onCreate sets the style and onCreateView inflates the
 * layout. onViewCreated then expands the sheet and connects the list to the nested PointAdapter.
 * The dialog already exists by then.
 */
package com.quadatro.feature_account.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.orgovik.R

class DialogPointHelp : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_point_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Устанавливаем начальное состояние BottomSheet в STATE_EXPANDED
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        view.findViewById<RecyclerView>(R.id.rvPoints).run {
            layoutManager = LinearLayoutManager(this@DialogPointHelp.context!!, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(this@DialogPointHelp.context!!, DividerItemDecoration.VERTICAL))
            adapter = PointAdapter()
        }
    }

    /**
     * The data is fixed. Items 0..7 give eight rows, and each row is inflated from item_point.
     */
    class PointAdapter : BaseSimpleAdapter<Int>() {
        init {
            items = (0..7).toList()
        }

        override fun getLayoutId(): Int = R.layout.item_point
    }
}
