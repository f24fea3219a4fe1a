/*
 * A string handler that ignores its argument and always returns null.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

internal object EmptyStringHandler : (String) -> Void? {

    override fun invoke(value: String): Void? {
        return null
    }
}
