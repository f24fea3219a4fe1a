package com.quadatro.orgovik.system.extensions

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The default areItemsTheSame uses equals, so a changed item counts as a removal plus an insertion
 * unless an identity comparison is passed.
 */
fun <T> RecyclerView.Adapter<*>.autoNotify(
	oldList: List<T>,
	newList: List<T>,
	areItemsTheSame: (T, T) -> Boolean = { old, new -> old == new },
	areContentsTheSame: (T, T) -> Boolean
) {
	DiffUtil.calculateDiff(object : DiffUtil.Callback() {
		override fun getOldListSize(): Int
			= oldList.size
		override fun getNewListSize(): Int
			= newList.size
		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
			= areItemsTheSame.invoke(oldList[oldItemPosition], newList[newItemPosition])
		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
			= areContentsTheSame.invoke(oldList[oldItemPosition], newList[newItemPosition])
	}).dispatchUpdatesTo(this)
}

/**
 * Updates the adapter from [oldList] to [newList]: rows for which [areItemsEqual] holds stay in
 * place, and are redrawn when they are not equal as values.
 */
fun <T> RecyclerView.Adapter<*>.dispatchDiffUpdates(
	oldList: List<T>,
	newList: List<T>,
	areItemsEqual: (T, T) -> Boolean
) = autoNotify(oldList, newList, areItemsTheSame = areItemsEqual, areContentsTheSame = { old, new -> old == new })
