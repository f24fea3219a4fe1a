/*
 * Sends an item click to one of four adapters chosen by adapterType, using the position fixed at
 * construction. Type 0 calls RollPollAdapter's onDefaultGoClick, 1 reports CardQuestionAdapter's
 * item to onNextClick, 2 updates the sort pair held in SortPageAdapter's sortLiveData, and any
 * other value passes PhotoGalleryAdapter's photo at that position to onPictureClick.
 */
package ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tasklist.filter.changeSortOrder
import com.quadatro.orgovik.features.polls.presentation.view.adapters.CardQuestionAdapter
import com.quadatro.orgovik.features.tasklist.data.SortType
import com.quadatro.orgovik.features.tasklist.presentation.adapters.SortPageAdapter
import com.quadatro.orgovik.features.territories.presentation.geocard.view.adapters.PhotoGalleryAdapter

class ItemClickListener : View.OnClickListener {
	override fun onClick(view: View) {
		when (this.adapterType) {
			0 -> run {
				(this.target as RollPollAdapter).onDefaultGoClick(
					this.position
				)
			}

			// onNextClick is nullable, so nothing runs when it is unset; for position 2 of 5 items
			// it receives items[2], 5 and 3.
			1 -> run {
				(this.target as CardQuestionAdapter<*>).onNextClick?.invoke(
					this.target.items[this.position],
					this.target.items.size,
					this.position + 1
				)
			}
			2 -> run {
				val sortStates = (this.target as SortPageAdapter).sortLiveData
				val value = sortStates.value
				
				// Position 0 edits the pair's first state and 1 its second; any other position
				// changes nothing.
				if (value != null) {
					// Toggle the start date sort of the selected state and clear its other sorts.
					when (this.position) {
						0 -> {
							value.first.startDate = value.first.startDate.changeSortOrder()
							value.first.endDate = SortType.NONE
							value.first.producer = SortType.NONE
							value.first.taskStatus = SortType.NONE
							value.first.taskID = SortType.NONE
						}
						1 -> {
							value.second.startDate = value.second.startDate.changeSortOrder()
							value.second.endDate = SortType.NONE
							value.second.producer = SortType.NONE
							value.second.taskStatus = SortType.NONE
							value.second.taskID = SortType.NONE
						}
					}
				}
				// The pair is mutated in place, and writing it back to sortStates is what
				// publishes the change; this also runs when value is null.
				sortStates.value = value
			}
			else -> run {
				(this.target as PhotoGalleryAdapter).onPictureClick(
					this.target.photoList[this.position]
				)
			}
		}
	}

	/** The target. */
	val target: RecyclerView.Adapter<*>
	/** The position. */
	val position: Int
	/** Selects which adapter callback the click invokes. */
	val adapterType: Int

	/**
	 * Item click listener.
	 *
	 */
	constructor(
		target: RecyclerView.Adapter<*>,
		position: Int,
		adapterType: Int
	) {
		this.target = target
		this.position = position
		this.adapterType = adapterType
	}

}
