/*
 * Fills a TableView with String column headers, RowHeader rows and SupporterEntry cells. Each
 * column's header text picks a cell view type, and that type picks one of three cell holders
 * (phone, checkbox or plain text) when the holder is created. Binding checks the header against
 * decoded names again to choose the cast and fill the cell. Row headers and cells are striped by
 * row parity, and phone and checkbox cells get click listeners built with this adapter and the
 * entry. The header lists read through mColumnHeaderItems are inherited from the base adapter.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.quadatro.feature_problem.presentation.problemcard.view.ViewClickRouter
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.presentation.view.LocationsClickListener
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show2
import strings.StringDecoder

/**
 * context inflates the corner view and resolves the stripe colours on every bind. The three
 * callbacks are kept as public properties.
 */
class SupporterTableAdapter(
        val context: Context,
        val onVotedChanged: (Long, Boolean) -> Unit,
        val onPhoneClick: (Long, String) -> Unit,
        val onNameClick: (Long, String) -> Unit
) :
        AbstractTableAdapter<String, RowHeader, SupporterEntry>(context) {

    /**
     * position is used as a column index, so the view type depends only on the column's header
     * text and every cell in a column shares one holder class. A header equal to the first decoded
     * name gives 1, the second gives 2, and any other header gives 0.
     */
    override fun getCellItemViewType(position: Int): Int {
        val columnName = mColumnHeaderItems.get(position)
        return when (columnName) {
            StringDecoder.decode(-1229798140996559L) -> 1
            StringDecoder.decode(-1229832500734927L) -> 2
            else -> 0
        }
    }

    /**
     * 1 inflates the phone cell, 2 the checkbox cell, and every other value, including 0, the
     * plain text cell. Each view is inflated with attachToRoot false because the RecyclerView
     * attaches holder views itself.
     */
    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val holder: AbstractViewHolder
        if (viewType != 1) {
            if (viewType == 2) {
                holder = CheckBoxCellViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.li_cell_checkbox,
                                parent,
                                false
                        )
                )
            } else {
                holder = TextCellViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.li_supporter_cell,
                                parent,
                                false
                        )
                )
            }
        } else {
            holder = PhoneCellViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.li_cell_phone,
                            parent,
                            false
                    )
            )
        }

        return holder
    }

    /**
     * Inflated with no parent, so layout attributes on the layout's root element are not applied.
     */
    override fun onCreateCornerView(): View {
        return LayoutInflater.from(context).inflate(R.layout.li_voter_cell_corner, null)
    }

    /**
     * Dispatch is by the column's header text, not by the holder's class. Each branch's cast works
     * only when the header matched here gave that holder's view type in getCellItemViewType;
     * otherwise ClassCastException is thrown. Rows 1, 3 and 5 get the primary colour and rows 0, 2
     * and 4 get white. Both branches set a colour because a recycled holder keeps the colour of
     * the last row it showed.
     */
    override fun onBindCellViewHolder(holder: AbstractViewHolder, cellItemModel: Any?, columnPosition: Int, rowPosition: Int) {
        val type = mColumnHeaderItems.get(columnPosition)
        if (type == StringDecoder.decode(-1230077313870799L)) {
            val cell = holder as PhoneCellViewHolder
            cell.label.text = (cellItemModel as SupporterEntry).phone
            if (rowPosition.rem(2) != 0) {
                cell.container.setBackgroundColor(
                        ContextCompat.getColor(
                                context,
                                R.color.primary
                        )
                )
            } else {
                cell.container.setBackgroundColor(
                        ContextCompat.getColor(
                                context,
                                android.R.color.white
                        )
                )
            }
            // An empty or whitespace-only phone hides the icon and clears the listener. Clearing
            // is needed because a recycled container could still hold the listener from its
            // previous row.
            if (!cellItemModel.phone.isBlank()) {
                cell.phoneIcon.show2()
                // A new listener is made on each bind so it holds this row's entry, not one from
                // an earlier use of this recycled holder.
                cell.container.setOnClickListener(ViewClickRouter(this, cellItemModel, 3))
            } else {
                cell.phoneIcon.hide()
                cell.container.setOnClickListener(null)
            }
        } else if (type == StringDecoder.decode(-1230717263997903L)) {
            val cell = holder as CheckBoxCellViewHolder
            if (rowPosition.rem(2) != 0) {
                cell.container.setBackgroundColor(
                        ContextCompat.getColor(
                                context,
                                R.color.primary
                        )
                )
            } else {
                cell.container.setBackgroundColor(
                        ContextCompat.getColor(
                                context,
                                android.R.color.white
                        )
                )
            }
            // The box is set from voted on every bind. The checkbox itself is not clickable, so
            // taps reach the container's listener instead of toggling the box directly.
            cell.checkBox.isChecked = (cellItemModel as SupporterEntry).voted
            // The listener gets this adapter, the entry, the holder and kind 3, so it can reach
            // both the row's data and its checkbox.
            cell.container.setOnClickListener(LocationsClickListener(this, cellItemModel, holder, 3))
        } else {
            val cell = holder as TextCellViewHolder
            cell.label.text = (cellItemModel as SupporterEntry).phone
            if (rowPosition.rem(2) != 0) {
                cell.container.setBackgroundColor(
                        ContextCompat.getColor(
                                context,
                                R.color.primary
                        )
                )
            } else {
                cell.container.setBackgroundColor(
                        ContextCompat.getColor(
                                context,
                                android.R.color.white
                        )
                )
            }
        }
    }

    /**
     * Every column header uses this one layout, since getColumnHeaderItemViewType always returns
     * 0.
     */
    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.li_supporter_column_header, parent, false)
        return ColumnHeaderViewHolder(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderItemModel: Any?, rowPosition: Int) {
        // onCreateRowHeaderViewHolder always creates a RowHeaderViewHolder, so this check passes
        // for holders made here. Any other holder is left unbound.
        if (holder is RowHeaderViewHolder) {
            holder.label.text = (rowHeaderItemModel as RowHeader).name
            if (rowPosition.rem(2) != 0) {
                holder.container.setBackgroundColor(
                        ContextCompat.getColor(
                                context,
                                R.color.primary
                        )
                )
            } else {
                holder.container.setBackgroundColor(
                        ContextCompat.getColor(
                                context,
                                android.R.color.white
                        )
                )
            }
            // Only the label responds to clicks, not the whole row container. The listener gets
            // this adapter, the RowHeader and kind 6.
            holder.label.setOnClickListener(com.evrencoskun.tableview.adapter.recyclerview.RowClickListener(this, rowHeaderItemModel, 6))
        }
    }

    /**
     * One view type for all column headers, so the viewType passed to
     * onCreateColumnHeaderViewHolder is always 0 and is ignored.
     */
    override fun getColumnHeaderItemViewType(position: Int): Int {
        return 0
    }

    /**
     * One view type for all row headers, matching the single layout inflated in
     * onCreateRowHeaderViewHolder.
     */
    override fun getRowHeaderItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.li_supporter, parent, false)
        return RowHeaderViewHolder(view)
    }

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderItemModel: Any?, columnPosition: Int) {
        val cell = holder as ColumnHeaderViewHolder
        // This cast needs String headers, which match the adapter's first type argument.
        cell.label.text = columnHeaderItemModel as String
        // Column headers are not striped; every one uses the primary colour.
        cell.container.setBackgroundColor(
                ContextCompat.getColor(
                        context,
                        R.color.primary
                )
        )
        // Asks for a new measure pass, since the new text may need a different width than the
        // column this holder showed before.
        holder.itemView.requestLayout()
    }

    /* ********** Column Header and Cell ViewHolders ********** */
    internal class ColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val label: TextView = itemView.findViewById<AppCompatTextView>(R.id.textViewTableColumnName)
        val container: LinearLayout = itemView.findViewById(R.id.llColumnHeader)
    }

    class TextCellViewHolder(view: View) : AbstractViewHolder(view) {
        val label: TextView = view.findViewById<AppCompatTextView>(R.id.textViewTableCell)
        val container: LinearLayout = view.findViewById(R.id.llVoterCell)
    }

    internal class PhoneCellViewHolder(view: View) : AbstractViewHolder(view) {
        val label = view.findViewById<AppCompatTextView>(R.id.textViewTableCell)
        val container = view.findViewById<LinearLayout>(R.id.llVoterCell)
        val phoneIcon = view.findViewById<AppCompatImageView>(R.id.ivPhone)
    }

    internal class CheckBoxCellViewHolder(view: View) : AbstractViewHolder(view) {
        val checkBox = view.findViewById<CheckBox>(R.id.cbVoted)
        val container = view.findViewById<LinearLayout>(R.id.llCell)

        init {
            // Taps on the box are not handled by it and go to the container, whose listener is set
            // in onBindCellViewHolder. The box only shows voted.
            checkBox.isClickable = false
        }
    }

    /* ********** Row Header ViewHolder ********** */
    internal class RowHeaderViewHolder(view: View) : AbstractViewHolder(view) {
        val label: TextView = view.findViewById<TextView>(R.id.tvRowName)
        val container: ConstraintLayout = view.findViewById(R.id.supporterItem)
    }
}
