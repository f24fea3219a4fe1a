/*
 * Renders a Long id as its decimal text through toString.
 */
package com.quadatro.orgovik.workers

internal object LongTextFormatter : (Long) -> CharSequence {
    override fun invoke(id: Long): CharSequence = id.toString()
}
