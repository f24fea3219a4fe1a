/*
 * Reacts to a LiveData value in one of two ways, chosen by kind. With kind 0 it marks the flat in
 * an AddressListAdapter whose id matches the chosen report row. With any other kind it refreshes a
 * TaskCardItemFragment, but only when the updated FullTask has the same id as the task it shows.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import androidx.lifecycle.Observer
import com.quadatro.core.data.model.FullTask
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.taskcards.presentation.view.TaskCardItemFragment

/**
 *  Наблюдатель: отмечает выбранную квартиру в списке адресов
 *  или обновляет карточку задачи
 */
class LocationObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val adapter = target as AddressListAdapter
                val dto = value as ReportTableDto?

                adapter.selectedFlatId = dto?.flatId
                val visible = adapter.visibleFlatItems

                val newList = visible.map { item ->
                    val id = item.flat.id
                    // The null check leaves every item unselected when no row is chosen. For
                    // example, a selectedFlatId of 5 over ids 3, 5 and 7 selects only id 5.
                    val sel = (adapter.selectedFlatId != null) && (id == adapter.selectedFlatId)
                    AddressListAdapter.FlatItem(item.flat, sel)
                }
                adapter.visibleFlatItems = newList
            }
            else -> {
                val fragment = (target as TaskCardItemFragment)
                val task = value as FullTask
                // fragment.task must already be set, or !! throws. The card is re-initialised only
                // when the ids match.
                if (task.id == fragment.task!!.id) {
                    fragment.task = task
                    fragment.initCard(task)
                }
            }
        }
    }
}
