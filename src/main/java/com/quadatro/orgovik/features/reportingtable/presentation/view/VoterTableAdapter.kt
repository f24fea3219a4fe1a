package com.quadatro.orgovik.features.reportingtable.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.config.AppConfig
import app.helpers.ViewHelpers
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.quadatro.core.data.mapper.compactDateFormat
import com.quadatro.core.data.mapper.reportDateFormat
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.system.extensions.setDebouncedClickListener
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import strings.StringDecoder

/**
 * Binds a voter table. Column headers are plain strings, each row header is a RowHeader whose type
 * picks one of five layouts, and each cell is a CellData. Row-header buttons invoke the
 * constructor callbacks. fullTask may be null; then no member column is found and the call button
 * is hidden.
 */
class VoterTableAdapter(
    private val context: Context,
    private val fullTask: FullTask?,
    private val onAddVoterClick: () -> Unit,
    private val onSpeechClick: () -> Unit,
    private val onFillClick: () -> Unit,
    private val onVoterEditClick: (VoterUI) -> Unit, // callback for fill button
    private val onVoterRowClick: (VoterUI) -> Unit,
    private val onVoterActionClick: (VoterUI) -> Unit,
) : AbstractTableAdapter<String, RowHeader, CellData>(context) {

    companion object {
        /**
         * Zero is also the value that onCreateRowHeaderViewHolder's else branch catches, so data
         * rows get the full RowHeaderViewHolder.
         */
        private const val TYPE_DATA_ROW = 0
    }

    /**
     * Maps each RowHeaderType to the view-type number that onCreateRowHeaderViewHolder switches
     * on, so the two methods must stay in step: for example, ADD_BTN gives 1, which gives
     * AddVoterViewHolder. The when is exhaustive over the enum, so a new RowHeaderType will not
     * compile until it is mapped here.
     */
    override fun getRowHeaderItemViewType(position: Int): Int = when (mRowHeaderItems[position].type) {
        RowHeaderType.DATA_ROW -> TYPE_DATA_ROW
        RowHeaderType.ADD_BTN -> 1
        RowHeaderType.LOADING_PLACEHOLDER -> 2
        RowHeaderType.BTN_SPEECH -> 3
        RowHeaderType.NONAME -> 4
    }

    /**
     * The cell's text view and background layout are looked up once, when the holder is created,
     * not on every bind.
     */
    class CellViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val cellTextView: TextView = itemView.findViewById<AppCompatTextView>(R.id.textViewTableCell)
        val cellLayout: LinearLayout = itemView.findViewById(R.id.llVoterCell)
    }

    /**
     * attachToRoot is false because the table's RecyclerView attaches the view itself.
     */
    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
        CellViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.li_voter_cell, parent, false)
        )

    /**
     * The view is inflated without a parent, so the layout_ attributes on the root of
     * li_voter_cell_corner are not applied.
     */
    override fun onCreateCornerView(): View =
        LayoutInflater.from(context)
            .inflate(R.layout.li_voter_cell_corner, null)

    /**
     * These casts throw if the table passes another holder or item type. Cells only ever get
     * CellViewHolder, because getCellItemViewType always returns 0.
     */
    override fun onBindCellViewHolder(holder: AbstractViewHolder, item: Any?, column: Int, row: Int) {
        val holder = holder as CellViewHolder
        val cellItem = item as CellData
        holder.cellTextView.text = cellItem.text
        // Odd levels get the primary colour and even levels get white, which makes stripes: level
        // 3 is primary and level 4 is white. A negative odd level such as -3 gives -1 here, so it
        // is primary too.
        if (cellItem.level % 2 != 0) {
            holder.cellLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
        } else {
            holder.cellLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        }
        // This runs after the stripe colour, so a non-null badge, read as a colour int through
        // toInt(), replaces it.
        cellItem.badge?.let { holder.cellLayout.setBackgroundColor(it.toInt()) }
    }

    class ColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val columnNameView: TextView = itemView.findViewById<AppCompatTextView>(R.id.textViewTableColumnName)
        val columnLayout: LinearLayout = itemView.findViewById(R.id.llColumnHeader)
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
        ColumnHeaderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.li_voter_column_header, parent, false)
        )

    // -- Row header --
    class RowHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<AppCompatTextView>(R.id.textViewTableRowName)
        val descView: TextView = itemView.findViewById(R.id.tvDesc)
        val clickableArea = itemView.findViewById<ConstraintLayout>(R.id.clickableArea)
        val fillButton: TextView = itemView.findViewById<AppCompatTextView>(R.id.btnFill)
        val possiblyVoteImage: ImageView = itemView.findViewById(R.id.ivPossiblyVote)
        val voterHandImage: ImageView = itemView.findViewById(R.id.ivVoterHand)
        val doneImage: ImageView = itemView.findViewById(R.id.ivDone)
        val rowHeaderLayout: ConstraintLayout = itemView.findViewById(R.id.llRowHeader)
        val callButton: FrameLayout = itemView.findViewById(R.id.btnCall)
    }

    class AddVoterViewHolder(itemView: View) : AbstractViewHolder(itemView)
    class LoadingViewHolder(itemView: View) : AbstractViewHolder(itemView)
    class SpeechViewHolder(itemView: View) : AbstractViewHolder(itemView)
    class NoNameViewHolder(itemView: View) : AbstractViewHolder(itemView)

    /**
     * Types 1 to 4 match getRowHeaderItemViewType. Any other number, including TYPE_DATA_ROW,
     * inflates the full data-row header.
     */
    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
        when (viewType) {
            1 -> AddVoterViewHolder(ViewHelpers.inflateView(parent, R.layout.li_voter_row_add_voter_header, parent, false))
            2 -> LoadingViewHolder(ViewHelpers.inflateView(parent, R.layout.li_voter_row_header_loading, parent, false))
            3 -> SpeechViewHolder(ViewHelpers.inflateView(parent, R.layout.li_voter_row_header_speech, parent, false))
            4 -> NoNameViewHolder(ViewHelpers.inflateView(parent, R.layout.item_voter_noname, parent, false))
            else -> RowHeaderViewHolder(ViewHelpers.inflateView(parent, R.layout.li_voter_row_header, parent, false))
        }

    @SuppressLint("ClickableViewAccessibility")
    @Suppress("UNCHECKED_CAST")
    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, item: Any?, row: Int) {
        if (holder is RowHeaderViewHolder) {
            val item = item as RowHeader
            // Only data rows use a voter here. The !! throws if a data-row header has a null
            // voter.
            val voter = item.voter!!
            // Last, first and middle name are each kept only when their AppConfig flag is exactly
            // true, so a missing flag counts as off. listOfNotNull drops the excluded parts, so
            // the separator only falls between the parts shown. With every flag off, the name is
            // empty.
            val fullNameStr = listOfNotNull(
                voter.lastName.takeIf { AppConfig.flags[StringDecoder.decode(-1948668292164559L)] == true },
                voter.firstName.takeIf { AppConfig.flags[StringDecoder.decode(-1948702651902927L)] == true },
                voter.middleName.takeIf { AppConfig.flags[StringDecoder.decode(-1948719831772111L)] == true }
            ).joinToString(StringDecoder.decode(-1948758486477775L))
            val fullName = SpannableStringBuilder().apply { append(fullNameStr) }
            holder.nameView.text = fullName

            // The birthday is parsed with compactDateFormat and printed with reportDateFormat. An
            // age that is absent or 0 is treated as unknown and adds nothing.
            val infoList = listOfNotNull(
                voter.birthday?.takeIf { it.isNotEmpty() }
                    ?.let { reportDateFormat.format(compactDateFormat.parse(it)) },
                voter.age?.takeIf { it.toInt() != 0 }?.let { voter.ageString }
            )

            holder.descView.text = infoList.joinToString(StringDecoder.decode(-1948767076412367L))
            // If there is neither a birthday nor a nonzero age, the description view is set to
            // GONE.
            holder.descView.isVisible = infoList.isNotEmpty()

            // The icons are set in both branches because holders are reused for other voters.
            // INVISIBLE keeps possiblyVoteImage's space while the hand icon shows.
            if (voter.isTruePrimary) {
                holder.possiblyVoteImage.visibility = View.INVISIBLE
                holder.voterHandImage.visibility = View.VISIBLE
            } else {
                holder.possiblyVoteImage.hide()
                holder.voterHandImage.hide()
            }

            // Takes the first member column whose name contains the decoded text, then the voter's
            // answer with that column's id.
            val columnId = fullTask?.memberColumns.orEmpty().find { it.name.contains(StringDecoder.decode(-1948779961314255L)) }
            val columnAnswer = voter.answers.orEmpty().find { it.id == columnId?.id }

            when (columnAnswer?.value) {
                StringDecoder.decode(-1949041954319311L) -> {}
                StringDecoder.decode(-1948977529809871L) -> {}
                StringDecoder.decode(-1948934580136911L) -> {}
                StringDecoder.decode(-1948994709679055L) -> {}
            }

            // The click hands the row's voter to onVoterRowClick.
            holder.clickableArea.setDebouncedClickListener { onVoterRowClick.invoke(item.voter) }

            // A title equal to the decoded marker swaps in a fixed decoded label and shows the
            // done image. Any other title is shown as it is and hides that image.
            if (item.title != StringDecoder.decode(-1949145033534415L)) {
                holder.fillButton.text = item.title
                holder.doneImage.hide()
            } else {
                holder.fillButton.text = StringDecoder.decode(-1949153623469007L)
                holder.doneImage.show()
            }

            holder.fillButton.setDebouncedClickListener { onVoterEditClick.invoke(item.voter) }
            // item.backgroundColor is a colour resource id, resolved with context.getColor.
            holder.fillButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(item.backgroundColor)))
            holder.fillButton.setDebouncedClickListener { onVoterEditClick.invoke(item.voter) }

            // sortIndex must not be null. It stripes the header the same way level stripes the
            // cells.
            if (item.sortIndex!! % 2 != 0) {
                holder.rowHeaderLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
            } else {
                holder.rowHeaderLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            }

            // --- Call button logic ---
            if (fullTask?.type == TaskType.CALL_TASK) {
                // A null or blank phone counts as no phone.
                val hasPhone = !voter.phone.isNullOrBlank()
                holder.callButton.show()
                if (hasPhone) {
                    holder.callButton.alpha = 1f
                    // The listener is set on every bind, and cleared in the else branch, so a
                    // reused holder never calls out for an earlier voter. The tint comes from the
                    // colour resource in item.textColor.
                    holder.callButton.setOnClickListener { onVoterActionClick.invoke(voter) }
                    holder.callButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(item.textColor)))
                } else {
                    // Keeps the space reserved but hides the button when there is no phone
                    holder.callButton.alpha = 0f
                    // Removing the listener makes a tap on the see-through button do nothing.
                    holder.callButton.setOnClickListener(null)
                }
            } else {
                holder.callButton.hide()
            }
        } else if (holder is AddVoterViewHolder) {
            // Button rows look up their button on each bind and attach the matching callback,
            // which takes no arguments.
            val btn = holder.itemView.findViewById<AppCompatTextView>(R.id.addVoter)
            btn.setDebouncedClickListener { onAddVoterClick.invoke() }
        } else if (holder is SpeechViewHolder) {
            val btn = holder.itemView.findViewById<TextView>(R.id.btnSpeech)
            btn.setDebouncedClickListener { onSpeechClick.invoke() }
        } else if(holder is NoNameViewHolder) {
            // This btnFill is found in the item_voter_noname layout, not in the data-row layout,
            // so it triggers onFillClick rather than onVoterEditClick.
            val btn = holder.itemView.findViewById<View>(R.id.btnFill)
            btn.setDebouncedClickListener { onFillClick.invoke() }
        }
    }

    /**
     * Every column header gets the primary background. requestLayout asks for a new layout pass
     * after the text changes.
     */
    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, item: Any?, column: Int) {
        val header = holder as ColumnHeaderViewHolder
        header.columnNameView.text = item as String
        header.columnLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
        header.itemView.requestLayout()
    }

    /**
     * With one cell view type, the table only ever creates CellViewHolder.
     */
    override fun getCellItemViewType(position: Int): Int = 0

    /**
     * With one column-header view type, the table only ever creates ColumnHeaderViewHolder.
     */
    override fun getColumnHeaderItemViewType(position: Int): Int = 0

    /** What a tap on a voter row does (the QR flow's shared click listener calls it). */
    val onVoterClick: (VoterUI) -> Unit get() = onVoterRowClick

    /** Column headers, row headers and their cells in one go (the table's search and reloads). */
    fun setData(columns: List<String>, rows: List<RowHeader>, cells: List<List<CellData>>) =
        setAllItems(columns, rows, cells)
}
