/*
 * Routes a view click to one of three handlers chosen by an operation code. Op 0 calls a
 * ProblemCardListAdapter's onItemClick with the holder's card and icon. Op 1 calls a
 * CardStoreAdapter's onItemClick with views looked up in the holder. Any other code resolves a
 * voter status and hands it to a VoterTableAdapter2. The constructors store owner and holder
 * untyped, so each branch casts them back, and an op that does not match the stored types throws
 * ClassCastException on click.
 */
package com.quadatro.feature_problem.presentation.problemlist.view.adapters

import com.quadatro.orgovik.features.supporters.domain.text
import android.view.View
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.SupporterEntry
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.VoterTableAdapter2
import app.store.adapters.CardStoreAdapter

class ClickHandler : View.OnClickListener {
    /**
     * Fixed at construction: the VoterTableAdapter2 constructor always sets 2, and the others take
     * it from the caller.
     */
    private val op : Int
    private val owner: Any?
    private val holder: Any?
    private val position: Int

    constructor(owner: Any?, holder: VoterTableAdapter2?, position: Int) {
        op = 2
        this.owner = owner
        this.holder = holder
        this.position = position
    }
    constructor(owner: Any?, position: Int, holder: ProblemCardListAdapter.CardViewHolder?, op: Int) {
        this.op = op
        this.owner = owner
        this.position = position
        this.holder = holder
    }
    constructor(owner: Any?, position: Int, holder: BaseSimpleAdapter.ViewHolder?, op: Int) {
        this.op = op
        this.owner = owner
        this.position = position
        this.holder = holder
    }

    override fun onClick(v: View?) {
        when (op) {
            0 -> {
                val owner = owner as ProblemCardListAdapter
                val holder = holder as ProblemCardListAdapter.CardViewHolder
                owner.onItemClick(position, holder.card, holder.icon)
            }
            1 -> {
                val owner = owner as CardStoreAdapter
                val holder = holder as BaseSimpleAdapter.ViewHolder
                val position = position
                owner.onItemClick(position,
                    holder.view.findViewById(R.id.card),
                    holder.view.findViewById(R.id.ivIcon)
                )
            }
            else -> {
                val holder = holder as VoterTableAdapter2
                val position = position
                val entry: SupporterEntry = owner as SupporterEntry
                // Picks the first VoterStatus whose text equals the entry's phone; if none
                // matches, the click does nothing.
                Voter.VoterStatus.values().firstOrNull { it.text == entry.phone }?.also {
                    holder.onStatusClick(it, position)
                }
            }
        }
    }

}
