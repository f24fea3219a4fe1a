/*
 * Returns the given string unchanged, typed as CharSequence, for every input.
 */
package com.quadatro.orgovik.workers


internal object FatalApiErrorHash : Function1<String, CharSequence> {
    override fun invoke(value: String): CharSequence = value
}
