/*
 * Fills an evrencoskun TableView grid with supporters: String column headers, RowHeader row
 * headers and SupporterEntry cells. The text of each column header picks the cell layout and
 * holder: checkbox, phone, status or plain text. getCellItemViewType(), onCreateCellViewHolder()
 * and onBindCellViewHolder() must agree on that mapping, because binding casts the holder without
 * checking. Clicks on names, phones, checkboxes and status buttons go back to the caller through
 * the constructor callbacks, keyed by the entry or row id. Rows and cells are striped
 * primary/white by the parity of their index.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.system.dialogs.DialogHelpers
import com.quadatro.feature_problem.presentation.problemlist.view.adapters.ClickHandler
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import colors.ThemeColors
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import app.helpers.ViewHelpers

/**
 * The four lambdas are the only way this adapter reports user actions; it keeps no selection or
 * checked state of its own, so the caller must refresh the data for changes to show.
 */
class VoterTableAdapter2(
    val context: Context,
    val onVoterCheckedChange: (id: Long, check: Boolean) -> Unit,
    val onVoterSelected: (id: Long) -> Unit,
    val onPhoneClick: (id: Long, phone: String) -> Unit,
    val onStatusClick: (status: Voter.VoterStatus, id: Int) -> Unit
): AbstractTableAdapter<String, RowHeader, SupporterEntry>(context) {


    // Cell view type, chosen by the column header
    override fun getCellItemViewType(position: Int): Int {
        // Each number returned here must match a branch in onCreateCellViewHolder(). Any header not listed gets type 0,
        // which is the plain text cell.
        return when (mColumnHeaderItems[position]) {
            // Headers are matched by exact string equality, so a header that differs only in case
            // or spacing falls through to type 0.
            strings.StringDecoder.decode(-1221092242287567L) -> 2
            strings.StringDecoder.decode(-1221199616469967L) -> 1
            strings.StringDecoder.decode(-1221148076862415L) -> 3
            else -> 0
        }
    }

    // Creates the cell holder for a view type
    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {

        // The view type numbers here must stay in step with getCellItemViewType(). A type missing on either side
        // falls back to the plain text cell.
        return when (viewType) {
            // Phone column: li_cell_phone must contain textViewTableCell, llVoterCell and ivPhone,
            // which PhoneCellViewHolder looks up.
            1 -> {
                val layoutView =
                    ViewHelpers.inflateView(parent, R.layout.li_cell_phone, parent, false)
                PhoneCellViewHolder(layoutView)
            }
            2 -> {
                val layoutView =
                    ViewHelpers.inflateView(parent, R.layout.li_cell_checkbox, parent, false)
                CheckBoxViewHolder(layoutView)
            }
            // Status column: li_cell_status must contain clCell, btnStatus, ivStatus and pb for
            // StatusViewHolder.
            3 -> {
                val layoutView =
                    ViewHelpers.inflateView(parent, R.layout.li_cell_status, parent, false)
                StatusViewHolder(layoutView)
            }
            else -> {
                val layoutView =
                    ViewHelpers.inflateView(parent, R.layout.li_supporter_cell, parent, false)
                VoterCellViewHolder(layoutView)
            }
        }
    }

    // Header view types are all the same
    override fun getColumnHeaderItemViewType(position: Int): Int {
       // Every column header is the same kind of view, so a single ColumnHeaderViewHolder type
       // serves all of them.
       return 0
    }

    /**
     * Row headers also share one type, matching the single SupporterViewHolder made in
     * onCreateRowHeaderViewHolder().
     */
    override fun getRowHeaderItemViewType(position: Int): Int {
        return 0
    }

    // Creates the column header holder
    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        // attachToRoot is false because the table's recycler attaches the view itself; parent is
        // passed only so the layout params from the XML are kept.
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.li_supporter_column_header, parent, false)

       return ColumnHeaderViewHolder(layout)
    }

    // Binds a column header
    override fun onBindColumnHeaderViewHolder(
        holder: AbstractViewHolder,
        item: Any?,
        position: Int
    ) {

        // onCreateColumnHeaderViewHolder() is the only creator of column header holders, so this cast holds. The item must be a
        // String or this throws ClassCastException.
        val columnHeaderViewHolder = holder as ColumnHeaderViewHolder
        columnHeaderViewHolder.headerTitle.text = item as String

        // The background is set on every bind, so a recycled holder always shows the primary
        // colour.
        columnHeaderViewHolder.headerLayout.setBackgroundColor(ThemeColors.ColorResolver.getColor(context, R.color.primary))

        // Asks for a new measure pass after the title text changes, so the header can resize to
        // fit the new text.
        holder.itemView.requestLayout()
    }

    // Creates the row header holder
    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {

        val layout = LayoutInflater.from(parent.context).inflate(R.layout.li_supporter, parent, false)

       return SupporterViewHolder(layout)
    }

    // Binds a row header
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindRowHeaderViewHolder(
        holder: AbstractViewHolder,
        item: Any?,
        position: Int
    ) {

        // Holders of any other class are skipped without error, so this method never throws on an
        // unexpected holder.
        if (holder is SupporterViewHolder) {
            holder.rowName.text = (item as RowHeader).name
            // Odd rows are primary and even rows are white; for example, position 3 gives primary
            // and position 0 gives white.
            val backColor = if (position % 2 != 0) {
                R.color.primary
            } else {
                android.R.color.white
            }

            holder.rowLayout.setBackgroundColor(ThemeColors.ColorResolver.getColor(context, backColor))

            // The listener is replaced on every bind, so a recycled holder reports the id of the
            // row it now shows and not a previous one.
            holder.rowName.setOnClickListener {
                onVoterSelected(item.id)
            }
        }
    }

    override fun onCreateCornerView(): View {
        // Inflating with a null root means the layout_ attributes on the XML root are not applied
        // to the corner view.
        return LayoutInflater.from(context).inflate(R.layout.li_voter_cell_corner, null)
    }

    /**
     * Each branch casts the holder to the class onCreateCellViewHolder() creates for that header. The header keys
     * compared here must select the same holder as getCellItemViewType(), or the cast throws ClassCastException.
     */
    override fun onBindCellViewHolder(holder: AbstractViewHolder, item: Any?, position: Int, column: Int) {

               // position indexes the column header list here, so the header text decides which
               // branch binds this cell.
               val header = mColumnHeaderItems[position]

               when (header) {
                    strings.StringDecoder.decode(-1221487379278799L) -> {
                        val holderReal = holder as PhoneCellViewHolder
                        // Odd column values get primary and even ones white; for example, column 5
                        // gives primary and column 2 gives white.
                        val backColor: Int = if (column % 2 != 0) {
                            R.color.primary
                        } else {
                            android.R.color.white
                        }
                        holderReal.phoneLayout.setBackgroundColor(
                            ThemeColors.ColorResolver.getColor(
                                context,
                                backColor
                            )
                        )
                        val entry = item as SupporterEntry
                        // isNotBlank also rejects text made only of whitespace, so a phone like "
                        // " is treated as missing.
                        if (entry.phone.isNotBlank()) {
                            holderReal.phoneText.text = entry.phone
                            holderReal.phoneIcon.show()
                            // The lambda captures this bind's entry, so the callback receives that
                            // entry's id and phone even after the holder is reused.
                            holderReal.phoneLayout.setOnClickListener {
                                onPhoneClick(entry.id, entry.phone)
                            }
                        } else {
                            // Clearing the listener, text and icon matters on recycled holders;
                            // otherwise a cell without a phone would keep the previous row's
                            // number and click action.
                            holderReal.phoneLayout.setOnClickListener(null)
                            holderReal.phoneText.text = strings.StringDecoder.decode(-1222062904896463L)
                            holderReal.phoneIcon.hide()
                        }


                    }
                    strings.StringDecoder.decode(-1221380005096399L) -> {
                        val holderReal = holder as CheckBoxViewHolder

                        val backColor: Int = if (column % 2 != 0) {
                            R.color.primary
                        } else {
                            android.R.color.white
                        }

                        holderReal.checkBoxLayout.setBackgroundColor(
                            ThemeColors.ColorResolver.getColor(
                                context,
                                backColor
                            )
                        )
                        // The checked state is set before the listener is attached, and a click
                        // listener is used instead of a checked-change listener. So setting it
                        // here never fires onVoterCheckedChange; only a user tap does, and by then
                        // isChecked already holds the new value.
                        holderReal.votedCheckBox.isChecked = (item as SupporterEntry).voted
                        holderReal.votedCheckBox.setOnClickListener {
                            onVoterCheckedChange(item.id, holderReal.votedCheckBox.isChecked)
                        }
                    }
                    strings.StringDecoder.decode(-1221435839671247L) -> {
                        val holderReal = holder as StatusViewHolder
                        val backColor: Int = if (column % 2 != 0) {
                            R.color.primary
                        } else {
                            android.R.color.white
                        }

                        holderReal.statusContainer.setBackgroundColor(
                            ThemeColors.ColorResolver.getColor(
                                context,
                                backColor
                            )
                        )

                        // The status shown comes from comparing the entry's phone field with each
                        // VoterStatus text. If nothing matches, no branch runs and the icon and
                        // tint stay as they were on the holder's previous bind.
                        when ((item as SupporterEntry).phone) {
                            Voter.VoterStatus.ON_CHECK.text -> {
                                // The progress bar is passed for both view arguments; the helper
                                // is called before the icon is shown so the icon does not share
                                // the cell with a spinner.
                                DialogHelpers.hideProgressBars(-1223085107112911L, holderReal.statusProgress, holderReal.statusProgress)
                                holderReal.statusIcon.show()
                                holderReal.statusIcon.setImageResource(R.drawable.ic_search)

                                // The tint goes through a ColorStateList so it replaces the
                                // button's background tint for every state.
                                holderReal.statusButton
                                    .backgroundTintList = ColorStateList
                                    .valueOf(
                                        ThemeColors.ColorResolver.getColor(
                                            context,
                                            R.color.blue
                                        )
                                    )
                            }
                            Voter.VoterStatus.VERIFIED.text -> {
                                DialogHelpers.hideProgressBars(-1223196776262607L, holderReal.statusProgress, holderReal.statusProgress)
                                holderReal.statusIcon.show()
                                holderReal.statusIcon.setImageResource(R.drawable.ic_done_white_18dp)

                                holderReal.statusButton
                                    .backgroundTintList = ColorStateList
                                    .valueOf(
                                        ThemeColors.ColorResolver.getColor(
                                            context,
                                            R.color.green_text
                                        )
                                    )
                            }
                            Voter.VoterStatus.NOT_VERIFIED.text -> {
                                DialogHelpers.hideProgressBars(-1223308445412303L, holderReal.statusProgress, holderReal.statusProgress)
                                holderReal.statusIcon.show()
                                holderReal.statusIcon.setImageResource(R.drawable.ic_round_close_24)

                                holderReal.statusButton
                                    .backgroundTintList = ColorStateList
                                    .valueOf(
                                        ThemeColors.ColorResolver.getColor(
                                            context,
                                            R.color.red
                                    )
                                )
                            }
                        }

                        // The click handler receives the entry, this adapter and the column value;
                        // what it does with them is decided in ClickHandler.
                        holderReal.statusButton.setOnClickListener(ClickHandler(item, this, column))
                    }

                        else -> {
                            // Fallback for every header not matched above, and it must pair with
                            // type 0 from getCellItemViewType().
                            val holderReal = holder as VoterCellViewHolder
                            // Plain cells show the entry's phone field whatever the column header
                            // is.
                            holderReal.cellText.text = (item as SupporterEntry).phone

                            val backColor: Int = if (column % 2 != 0) {
                                R.color.primary
                            } else {
                                android.R.color.white
                            }

                            holderReal.cellLayout.setBackgroundColor(
                                ThemeColors.ColorResolver.getColor(
                                    context,
                                    backColor
                                )
                            )
                            // One header's column uses 10f text and all others 14f. The size is
                            // set on every bind so a recycled holder does not keep the other size.
                            if (header != strings.StringDecoder.decode(-1223896855931855L)) {
                                holderReal.cellText.setTextSize(14f)
                            } else {
                                holderReal.cellText.setTextSize(10f)

                            }
                        }

        }
    }

    /**
     * Each holder looks up its views once, at construction, so binding does not search the view
     * tree on every scroll.
     */
    class SupporterViewHolder(view: View): AbstractViewHolder(view) {
        val rowName: TextView = view.findViewById(R.id.tvRowName)
        val rowLayout: ConstraintLayout = view.findViewById(R.id.supporterItem)
    }

    class ColumnHeaderViewHolder(view: View): AbstractViewHolder(view) {
        /**
         * The view is found as AppCompatTextView and stored as TextView, which is enough for
         * setting the title text.
         */
        val headerTitle: TextView = view.findViewById<AppCompatTextView>(R.id.textViewTableColumnName)
        val headerLayout: LinearLayout = view.findViewById(R.id.llColumnHeader)
    }

    class VoterCellViewHolder(view: View): AbstractViewHolder(view) {
        val cellText: TextView = view.findViewById<AppCompatTextView>(R.id.textViewTableCell)
        val cellLayout: LinearLayout = view.findViewById(R.id.llVoterCell)
    }

    class CheckBoxViewHolder(view: View): AbstractViewHolder(view) {
        /**
         * Without an explicit field type these are platform types, so a layout missing cbVoted or
         * llCell fails only when the field is first used in a bind.
         */
        val votedCheckBox = view.findViewById<CheckBox>(R.id.cbVoted)
        val checkBoxLayout = view.findViewById<LinearLayout>(R.id.llCell)
    }

    class PhoneCellViewHolder(view: View): AbstractViewHolder(view) {
        /**
         * Uses the same ids as VoterCellViewHolder, so li_cell_phone must reuse textViewTableCell
         * and llVoterCell alongside ivPhone.
         */
        val phoneText = view.findViewById<AppCompatTextView>(R.id.textViewTableCell)
        val phoneLayout = view.findViewById<LinearLayout>(R.id.llVoterCell)
        val phoneIcon = view.findViewById<AppCompatImageView>(R.id.ivPhone)
    }

    class StatusViewHolder(view: View): AbstractViewHolder(view) {
        val statusContainer = view.findViewById<ConstraintLayout>(R.id.clCell)
        /**
         * The status button is a text view whose background tint is recoloured per status during
         * bind.
         */
        val statusButton = view.findViewById<AppCompatTextView>(R.id.btnStatus)
        val statusIcon = view.findViewById<ImageView>(R.id.ivStatus)
        /**
         * The progress bar is only passed to DialogHelpers.hideProgressBars during bind; nothing
         * in this adapter shows it.
         */
        val statusProgress = view.findViewById<ProgressBar>(R.id.pb)
    }
}
