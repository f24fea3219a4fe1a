/*
 * Gives ViewPager2 one TaskCardItemFragment per task in items. Each fragment gets its page
 * position and its task, stored as a Serializable in its argument bundle.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.quadatro.core.data.model.FullTask
import com.quadatro.orgovik.features.taskcards.presentation.view.TaskCardItemFragment

import strings.StringDecoder

class TaskCardPagerAdapter(list: List<FullTask>, fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
    /**
     * Assigning a new list changes getItemCount and the tasks later pages receive, but this
     * assignment does not itself notify the pager.
     */
    var items: List<FullTask> = list

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val task = items[position]
        val fragment = TaskCardItemFragment()
        fragment.position = position
        val bundle = Bundle()
        // The key is decoded on each call; whatever reads these arguments must use the same key to
        // get the task back.
        bundle.putSerializable(StringDecoder.decode(-1990733201861583L), task)
        fragment.arguments = bundle
        return fragment
    }
}
