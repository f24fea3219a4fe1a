/*
 * Sends a click to one of two handlers chosen by kind, casting owner, item and holder to the types
 * that branch needs. Kind 0 passes a view holder, a fragment and the filter-state LiveData to
 * onFilterClick. Any other kind passes a supporter's id and checkbox state to the owning
 * VoterTableAdapter2.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view.adapter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.quadatro.orgovik.features.supporters.data.SupporterList
import com.quadatro.orgovik.features.supporters.data.TableFilterState

class ItemClickListener(val owner: Any?, val item: Any?, val holder: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                onFilterClick(owner as AdapterDelegateLayoutContainerViewHolder<SupporterList>, item as Fragment, holder as MutableLiveData<TableFilterState>, view)
                return
            }
            else -> {
                // This cast stands alone so owner is smart-cast for the next call; an owner of any
                // other type throws ClassCastException.
                owner as VoterTableAdapter2
                owner.onVoterCheckedChange.invoke(
                        (item as SupporterEntry).id,
                        (holder as VoterTableAdapter2.CheckBoxViewHolder).votedCheckBox.isChecked
                )
                // Runs after the callback, saving the same checked state into the entry so later
                // reads of voted match the box.
                item.voted = holder.votedCheckBox.isChecked
                return
            }
        }
    }
}
