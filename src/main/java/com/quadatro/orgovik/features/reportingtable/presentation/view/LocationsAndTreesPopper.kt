/*
 * Pops the navigation back stack to the locations screen and then to the task trees screen,
 * keeping each destination itself on the stack.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import androidx.navigation.fragment.findNavController

import com.quadatro.orgovik.R

// Возвращает стек навигации к экранам локаций и деревьев задач
internal class LocationsAndTreesPopper(
    private val fragment: VotersTableFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack(R.id.locationsFragment, false)
        // If taskTreesFragment is not on the stack, this call does nothing and the first pop
        // stands.
        fragment.findNavController().popBackStack(R.id.taskTreesFragment, false)
    }
}
