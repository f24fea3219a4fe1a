/*
 * Lookup function that ignores the flat id and always returns null.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

object FlatPollNullNodeLookup : (String) -> Nothing? {
    override fun invoke(flatId: String): Nothing? {
        return null
    }
}
