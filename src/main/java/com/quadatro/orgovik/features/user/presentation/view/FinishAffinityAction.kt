/*
 * Finishes the host activity and the activities below it in its task, and does nothing when the
 * fragment is detached.
 */
package com.quadatro.orgovik.features.user.presentation.view

internal class FinishAffinityAction(private val fragment: UserCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.run { activity?.finishAffinity() }
    }
}
