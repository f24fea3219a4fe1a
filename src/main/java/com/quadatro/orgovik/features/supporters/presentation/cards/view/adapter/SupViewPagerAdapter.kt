package com.quadatro.orgovik.features.supporters.presentation.cards.view.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.supporters.data.SupporterUI

/**
 * One card page per supporter of the cards screen; setting [supporters] rebuilds the pages.
 */
class SupViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    var supporters: List<SupporterUI> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = supporters.size

    override fun getItemId(position: Int): Long = supporters[position].id

    override fun containsItem(itemId: Long): Boolean = supporters.any { it.id == itemId }

    override fun createFragment(position: Int): Fragment =
        SupporterPageFragment().apply {
            arguments = Bundle().apply { putSerializable(SupporterPageFragment.KEY_SUPPORTER, supporters[position]) }
        }

    /** Shows one supporter: name, address and whether the supporter has voted. */
    class SupporterPageFragment : Fragment() {
        companion object {
            const val KEY_SUPPORTER = "supporter"
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.li_supporter_card, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val supporter = arguments?.getSerializable(KEY_SUPPORTER) as? SupporterUI ?: return
            view.findViewById<TextView>(R.id.tvName).text =
                listOfNotNull(supporter.name.last, supporter.name.first, supporter.name.middle).joinToString(" ")
            view.findViewById<TextView>(R.id.tvAddress).text =
                listOf(supporter.street, supporter.house, supporter.flat).filter { it.isNotEmpty() }.joinToString(", ")
            view.findViewById<CheckBox>(R.id.cbVoted).isChecked = supporter.voted
        }
    }
}
