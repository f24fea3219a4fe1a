/*
 * Reacts to layout changes of the view it is attached to, and only while that view is shown and
 * its width has actually changed. The recycler views and the layout manager are read from the
 * holder once, at construction, so later swaps in the holder are not seen. When the header is
 * wider than the cells, each attached cell child is set to wrap its content. When the cells are
 * wider, the header is set to wrap instead.
 */
package app.tablesync

import android.view.View
import android.view.ViewGroup

import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView
import com.evrencoskun.tableview.layoutmanager.CellLayoutManager

import tables.TableLayoutHolder

import strings.StringDecoder

// Keeps the column header and the cells at matching widths after a width change.
class ColumnWidthSyncListener(holder: TableLayoutHolder) : View.OnLayoutChangeListener {
    val cellRecyclerView: CellRecyclerView
    val columnHeaderRecyclerView: CellRecyclerView
    val cellLayoutManager: CellLayoutManager

    init {
        StringDecoder.decode(-910007761038287L)

        cellRecyclerView = holder.cellRecyclerView
        columnHeaderRecyclerView = holder.columnHeaderRecyclerView
        cellLayoutManager = holder.cellLayoutManager
    }

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
        oldRight: Int, oldBottom: Int
    ) {
        if (v.isShown) {
            val oldColumnWidth = oldRight - oldLeft
            val currentColumnWidth = right - left

            // Width is right minus left, so a move from 0..300 to 10..310 keeps 300 and returns;
            // height-only changes also return here.
            if (currentColumnWidth == oldColumnWidth) {
                return
            }

            // Equal widths fall through both branches and nothing is resized.
            if (columnHeaderRecyclerView.width > cellRecyclerView.width) {
                // Only children currently attached to the layout manager are visited, so recycled
                // or offscreen cells keep their old width.
                for (i in 0 until cellLayoutManager.childCount) {
                    val child = cellLayoutManager.getChildAt(i)
                    child!!.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    // requestLayout is what makes the new width parameter take effect in the next
                    // measure pass.
                    child.requestLayout()
                }
            } else if (cellRecyclerView.width > columnHeaderRecyclerView.width) {
                columnHeaderRecyclerView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                columnHeaderRecyclerView.requestLayout()
            }
        }
    }
}
