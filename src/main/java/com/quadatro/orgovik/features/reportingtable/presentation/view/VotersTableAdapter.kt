/*
 * Supplies the views for a table of voters: column headers show strings, row headers show a column
 * key's id, and cells show text. Each of the three kinds has one view type, a holder that caches
 * its views, a create method that inflates its layout and a bind method that fills it. Cells and
 * row headers are striped by row position with the same rule, so each row's color runs from its
 * header across its cells, while column headers always use the primary color.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide
import androidx.core.content.ContextCompat
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

/**
 * The type arguments fix the models as String, ColumnKey and CellData; each bind method casts its
 * model to the matching type and throws if given another.
 */
class VotersTableAdapter(private val context: Context) :
    AbstractTableAdapter<String, ColumnKey, CellData>(context) {

    /**
     * Holds the views of a single table cell.
     */
    private class CellViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val textView: TextView
        val voterLayout: LinearLayout

        /**
         * Views are found once at creation, so binding a recycled holder only updates text and
         * colors.
         */
        init {
            textView = itemView.findViewById<AppCompatTextView>(R.id.textViewTableCell)
            voterLayout = itemView.findViewById(R.id.llVoterCell)
        }
    }

    /**
     * Holds the views of a column header.
     */
    private class ColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val nameView: TextView
        val headerLayout: LinearLayout

        init {
            nameView = itemView.findViewById<AppCompatTextView>(R.id.textViewTableColumnName)
            headerLayout = itemView.findViewById(R.id.llColumnHeader)
        }
    }

    /**
     * Holds the views of a row header.
     */
    private class RowHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val nameView: TextView
        val fillButton: TextView
        val rowHeaderLayout: ConstraintLayout
        val buttonsLayout: ConstraintLayout

        init {
            nameView = itemView.findViewById<AppCompatTextView>(R.id.textViewTableRowName)
            fillButton = itemView.findViewById<AppCompatTextView>(R.id.btnFill)
            rowHeaderLayout = itemView.findViewById(R.id.llRowHeader)
            buttonsLayout = itemView.findViewById(R.id.clbtns)
        }
    }

    /**
     * Inflated against the parent without attaching, leaving it to the table to add the view.
     */
    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder? {
        // Get cell xml layout
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.li_voter_cell, parent, false)
        // Create a Cell ViewHolder
        return CellViewHolder(layout)
    }

    override fun onCreateCornerView(): View {
        return LayoutInflater.from(context).inflate(R.layout.li_voter_cell_corner, null)
    }

    /**
     * Every cell shares view type 0, so any cell holder can be reused in any column.
     */
    override fun getCellItemViewType(column: Int): Int {
        return 0
    }

    override fun onBindCellViewHolder(
        holder: AbstractViewHolder,
        cellItemModel: Any?,
        columnPosition: Int,
        rowPosition: Int,
    ) {
        // Get the holder to update cell item text
        val viewHolder = holder as CellViewHolder
        viewHolder.textView.text = (cellItemModel as CellData).text
        // Odd rows get the primary color and even rows white, so row 0 is white and row 3 primary;
        // both branches set a color because a recycled holder would otherwise keep the previous
        // row's color.
        if (rowPosition % 2 != 0) {
            viewHolder.voterLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.primary)
            )
        } else {
            viewHolder.voterLayout.setBackgroundColor(
                ContextCompat.getColor(context, android.R.color.white)
            )
        }
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder? {
        // Get Column Header xml Layout
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.li_voter_column_header, parent, false)
        // Create a ColumnHeader ViewHolder
        return ColumnHeaderViewHolder(layout)
    }

    override fun onBindColumnHeaderViewHolder(
        holder: AbstractViewHolder,
        columnHeaderItemModel: Any?,
        columnPosition: Int,
    ) {
        // Get the holder to update column header item text
        val viewHolder = holder as ColumnHeaderViewHolder
        viewHolder.nameView.text = columnHeaderItemModel as String
        viewHolder.headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
        // Asks for a new layout pass after the text change so the header is measured again for its
        // new name.
        holder.itemView.requestLayout()
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder? {
        // Get Row Header xml Layout
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.li_voter_row_header, parent, false)
        // Create a Row Header ViewHolder
        return RowHeaderViewHolder(layout)
    }

    /**
     * Binds a row header; a holder of any other type is left as it is.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindRowHeaderViewHolder(
        holder: AbstractViewHolder,
        rowHeaderItemModel: Any?,
        rowPosition: Int,
    ) {
        // Get the holder to update row header item text
        if (holder is RowHeaderViewHolder) {
            val rowHeaderViewHolder: RowHeaderViewHolder = holder
            rowHeaderViewHolder.nameView.text = (rowHeaderItemModel as ColumnKey).columnId
            // The fill button and the buttons layout are both hidden for every row in this table.
            rowHeaderViewHolder.fillButton.hide()

            // Clones the row header's current constraints, sets the name view's horizontal weight
            // to 1 and applies them back, so the change is made to this holder's layout on each
            // bind.
            val constraintSet = ConstraintSet()
            constraintSet.clone(rowHeaderViewHolder.rowHeaderLayout)
            val id = rowHeaderViewHolder.nameView.id
            constraintSet.getConstraint(id).layout.horizontalWeight = 1f
            constraintSet.applyTo(rowHeaderViewHolder.rowHeaderLayout)

            rowHeaderViewHolder.buttonsLayout.hide()

            // Same striping rule as the cells, so a row header matches its row.
            if (rowPosition % 2 != 0) {
                rowHeaderViewHolder.rowHeaderLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.primary)
                )
            } else {
                rowHeaderViewHolder.rowHeaderLayout.setBackgroundColor(
                    ContextCompat.getColor(context, android.R.color.white)
                )
            }
        }
    }

    override fun getColumnHeaderItemViewType(position: Int): Int {
        // Only one column header view type is used
        return 0
    }

    override fun getRowHeaderItemViewType(rowPosition: Int): Int {
        // Only one row header view type is used
        return 0
    }
}
