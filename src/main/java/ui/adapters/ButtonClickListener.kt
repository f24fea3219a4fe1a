/*
 * Sends a button click to the adapter and position it was built with: adapterType 0 calls
 * RollPollAdapter's onPollGoClick, and any other value calls AttachmentsAdapter's onItemClick.
 */
package ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.features.taskcards.presentation.view.adapters.AttachmentsAdapter

class ButtonClickListener : View.OnClickListener {
	override fun onClick(view: View) {
		// The target cast is checked only at click time, so a target that doesn't match
		// adapterType throws ClassCastException then.
		when (this.adapterType) {
			0 -> (this.target as RollPollAdapter).onPollGoClick(
				this.position
			)

			else -> (this.target as AttachmentsAdapter).onItemClick(
				this.position
			)
		}
	}

	/** The target. */
	val target: RecyclerView.Adapter<*>
	/** The position. */
	val position: Int
	/** Selects which adapter callback the click invokes. */
	val adapterType: Int

	/**
	 * Button click listener.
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
