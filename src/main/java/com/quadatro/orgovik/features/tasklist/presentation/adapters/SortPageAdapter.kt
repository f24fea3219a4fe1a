/*
 * Shows two sort panes, each a row of five column icons (start date, end date, producer, status,
 * task ID), backed by a shared MutableLiveData pair of SortState objects. Row 0 edits the pair's
 * first state and row 1 its second. Clicking a column flips that column's order, resets the other
 * four to NONE and writes the pair back to the LiveData. Producer and task ID clicks go through
 * ProducerSortListener and TaskIdSortListener, which follow the same rule. Assigning sortStates
 * rebinds the icons.
 */
package com.quadatro.orgovik.features.tasklist.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.data.SortType
import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import kotlin.properties.Delegates
import app.tasklist.filter.changeSortOrder as invertSortType

class SortPageAdapter(val sortLiveData: MutableLiveData<Pair<SortState, SortState>>) :
    RecyclerView.Adapter<TaskInfoViewHolder>() {
    /**
     * Starts with two default end states, one for each pane.
     */
    var sortStates by Delegates.observable(
        listOf(
            SortState.defaultEndState(),
            SortState.defaultEndState()
        )
    ) { _, oldIds, newIds ->
        this.dispatchDiffUpdates(oldIds, newIds) { oldItem, newItem ->
            oldItem.startDate == newItem.startDate
        }
        // The diff comparator looks only at startDate, so this range change rebinds every row to
        // refresh the other four icons too.
        this.notifyItemRangeChanged(0, newIds.size)
    }

    /**
     * The item count follows sortStates, which holds two rows by default.
     */
    override fun getItemCount() = sortStates.size

    override fun onBindViewHolder(holder: TaskInfoViewHolder, position: Int) {
        holder.apply {
            val item = sortStates[position]
            startTimeIcon.setSortIcon(item.startDate)
            endTimeIcon.setSortIcon(item.endDate)
            producerIcon.setSortIcon(item.producer)
            statusIcon.setSortIcon(item.taskStatus)
            taskIdIcon.setSortIcon(item.taskID)
            // Only the start date column stays sorted: its order is flipped and the other four are
            // set to NONE, so a producer order that was DESC becomes NONE.
            startTimeLayout.setOnClickListener {
                val livData = sortLiveData.value
                // A null LiveData value skips the edits, and a position other than 0 or 1 changes
                // nothing.
                livData?.let {
                    if (position == 0) {
                        livData.first.startDate = livData.first.startDate.invertSortType()
                        livData.first.endDate = SortType.NONE
                        livData.first.producer = SortType.NONE
                        livData.first.taskStatus = SortType.NONE
                        livData.first.taskID = SortType.NONE
                    } else if (position == 1) {
                        livData.second.startDate = livData.second.startDate.invertSortType()
                        livData.second.endDate = SortType.NONE
                        livData.second.producer = SortType.NONE
                        livData.second.taskStatus = SortType.NONE
                        livData.second.taskID = SortType.NONE
                    }
                }
                // The pair is changed in place, and setting the same reference back still makes
                // LiveData notify its observers.
                sortLiveData.value = livData
            }
            // The end date column follows the same one-column rule.
            endTimeLayout.setOnClickListener {
                val livData = sortLiveData.value
                livData?.let {
                    if (position == 0) {
                        livData.first.startDate = SortType.NONE
                        livData.first.endDate = livData.first.endDate.invertSortType()
                        livData.first.producer = SortType.NONE
                        livData.first.taskStatus = SortType.NONE
                        livData.first.taskID = SortType.NONE
                    } else if (position == 1) {
                        livData.second.startDate = SortType.NONE
                        livData.second.endDate = livData.second.endDate.invertSortType()
                        livData.second.producer = SortType.NONE
                        livData.second.taskStatus = SortType.NONE
                        livData.second.taskID = SortType.NONE
                    }
                }
                sortLiveData.value = livData
            }
            // Producer and task ID clicks use separate listener classes that apply the same
            // one-column rule to this row's position.
            producerLayout.setOnClickListener(ProducerSortListener(this@SortPageAdapter, position))
            // The status column follows the same one-column rule.
            statusLayout.setOnClickListener {
                val livData = sortLiveData.value
                livData?.let {
                    if (position == 0) {
                        livData.first.startDate = SortType.NONE
                        livData.first.endDate = SortType.NONE
                        livData.first.producer = SortType.NONE
                        livData.first.taskStatus = livData.first.taskStatus.invertSortType()
                        livData.first.taskID = SortType.NONE
                    } else if (position == 1) {
                        livData.second.startDate = SortType.NONE
                        livData.second.endDate = SortType.NONE
                        livData.second.producer = SortType.NONE
                        livData.second.taskStatus = livData.second.taskStatus.invertSortType()
                        livData.second.taskID = SortType.NONE
                    }
                }
                sortLiveData.value = livData
            }
            taskIdLayout.setOnClickListener(TaskIdSortListener(this@SortPageAdapter, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskInfoViewHolder {
        // The li_sort row is inflated without attaching it to the parent, because RecyclerView
        // adds it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.li_sort, parent, false)
        return TaskInfoViewHolder(view)
    }

    /**
     * DESC shows the down arrow as drawn, ASC shows the same drawable turned 180 degrees, and NONE
     * hides the icon; the receiver is returned so calls can be chained.
     */
    private fun ImageView.setSortIcon(sortType: SortType): ImageView {
        when (sortType) {
            SortType.DESC -> {
                this.show()
                this.setImageResource(R.drawable.ic_sort_down)
                this.rotation = 0f
            }

            SortType.ASC -> {
                this.show()
                this.setImageResource(R.drawable.ic_sort_down)
                this.rotation = 180f
            }

            SortType.NONE -> {
                this.hide()
            }
        }
        return this
    }
}
