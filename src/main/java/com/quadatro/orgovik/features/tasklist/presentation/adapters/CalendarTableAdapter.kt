package com.quadatro.orgovik.features.tasklist.presentation.adapters

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide
import strings.StringDecoder
import app.helpers.ViewHelpers
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Table adapter whose column headers are Dates, row headers are Strings and cells are
 * TaskGroupItems.
 */
class CalendarTableAdapter(val context: Context) : com.evrencoskun.tableview.adapter.AbstractTableAdapter<Date, String, TaskGroupItem>(context){

    /** The timeline's chart mode: each day's bar and what a tap on a day does. */
    val chart = TimelineChart()

    override fun onCreateCellViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractViewHolder {
        val view = ViewHelpers.inflateView(parent, R.layout.li_calendar_empty_cell, parent, false)
        return CellViewHolder(view)
    }

    /**
     * Every cell uses view type 0, so onCreateCellViewHolder only ever builds a CellViewHolder.
     */
    override fun getCellItemViewType(column: Int): Int {
        return 0
    }

    override fun onCreateCornerView(): View {
        // With a null parent, the layout params on the corner layout's root are ignored.
        val corner: View = LayoutInflater.from(context)
            .inflate(R.layout.li_voter_cell_corner, null)
        return corner
    }

    override fun onBindCellViewHolder(
        holder: AbstractViewHolder,
        cellItemModel: Any?,
        column: Int,
        row: Int
    ) {
        // Any model that is not a TaskGroupItem is handled like a collapsed group.
        val group = if (cellItemModel is TaskGroupItem) cellItemModel else null


        if (group?.expanded == true) {
            // Highlight the cell of an expanded item
            (holder as? CellViewHolder)?.cellText?.let { hide(it) }
            (holder as? CellViewHolder)?.cellLayout?.setBackgroundColor(context.getColor(R.color.accent))
        } else {
            val cellViewHolder = holder as? CellViewHolder
            cellViewHolder?.cellText?.let { hide(it) }
            // Odd rows get primary and even rows get white, the same rule onBindRowHeaderViewHolder applies to row
            // headers, so each row reads as one stripe.
            if (row % 2 != 0)
                cellViewHolder?.cellLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
            else
                cellViewHolder?.cellLayout?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))

            // The column header date decides the column's background
            val date = if (mColumnHeaderItems != null && mColumnHeaderItems.count() > 0 && column >= 0 && column < mColumnHeaderItems.count()) mColumnHeaderItems[column] else null
            // A column index outside the column headers leaves the date null, so that cell keeps its stripe colour.
            val test1 = date?.let { formatDate(it) }
            // This is the same test onBindColumnHeaderViewHolder uses, so a cell turns grey exactly when its column header
            // does.
            if(test1 == StringDecoder.decode(-1738214894660559L) || test1 == StringDecoder.decode(-1738227779562447L))
                cellViewHolder?.cellLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
        }
        // Chart mode: the day's bar covers its cells from the first to the last expanded task
        // and carries the bar's title in its first cell; a tap on a day's cells opens that day.
        chart.blocks.firstOrNull { it.day == row }?.takeIf { column in it.first..it.last }?.let { block ->
            (holder as? CellViewHolder)?.cellLayout?.setBackgroundColor(block.color)
            if (column == block.first) (holder as? CellViewHolder)?.cellText?.let {
                it.visibility = View.VISIBLE
                it.text = block.title
            }
        }
        holder.itemView.setOnClickListener { chart.onClick?.invoke(row) }
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.li_calendar_column_header, parent, false)
        return ColumnHeaderViewHolder(layout)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindRowHeaderViewHolder(
        holder: AbstractViewHolder,
        rowHeaderItemModel: Any?,
        rowPosition: Int
    ) {
        if (holder is RowHeaderViewHolder) {
            holder.rowHeaderText.text = rowHeaderItemModel as String

            if (rowPosition % 2 != 0)
                holder.rowHeaderLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
            else
                holder.rowHeaderLayout?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        }
    }

    override fun getColumnHeaderItemViewType(column: Int): Int {
        return 0
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.li_calendar_row_header, parent, false)
        return RowHeaderViewHolder(layout)
    }

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderItemModel: Any?, columnPosition: Int)
    {
        holder.setIsRecyclable(false)

        // The casts throw if the holder did not come from g or the model is not a Date.
        val columnHeaderViewHolder = holder as ColumnHeaderViewHolder
        val date: Date = (columnHeaderItemModel as Date)

        columnHeaderViewHolder.columnHeaderText.text = SimpleDateFormat(StringDecoder.decode(-1738489772567503L), Locale(StringDecoder.decode(-1738515542371279L))).format(date)
        columnHeaderViewHolder.weekLabel.text = formatDate(date)
        // The background is reset to primary first, because a reused holder may still be grey from
        // another column.
        columnHeaderViewHolder.columnHeaderLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
        holder.itemView.requestLayout()
        val test1 = formatDate(date)
        if(test1 == StringDecoder.decode(-1737609304271823L) || test1 == StringDecoder.decode(-1737622189173711L)) {
            columnHeaderViewHolder.columnHeaderLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
            holder.itemView.requestLayout()
        }
    }

    override fun getRowHeaderItemViewType(position: Int): Int {
        return 0
    }

    /**
     * A new SimpleDateFormat is made on each call because SimpleDateFormat is not thread-safe.
     */
    fun formatDate(date: Date): String {
        return SimpleDateFormat(StringDecoder.decode(-1738558492044239L), Locale(StringDecoder.decode(-1738571376946127L))).format(date)
    }

    class CellViewHolder(itemView: View) : AbstractViewHolder(itemView)
    {
        val cellLayout = itemView.findViewById<LinearLayout>(R.id.llCell)
        val cellText = itemView.findViewById<TextView>(R.id.tvCell)
    }

    class RowHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView)
    {
        val rowHeaderText = itemView.findViewById<TextView>(R.id.tvRowHeader)
        val rowHeaderLayout = itemView.findViewById<LinearLayout>(R.id.llRowHeader)
    }

    class ColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView)
    {
        val weekLabel = itemView.findViewById<TextView>(R.id.tvColumnHeaderWeekLabel)
        val columnHeaderText = itemView.findViewById<TextView>(R.id.tvColumnHeader)
        val columnHeaderLayout = itemView.findViewById<LinearLayout>(R.id.llColumnHeader)
    }
}
