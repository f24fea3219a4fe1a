/*
 * Formats a vote id as a decimal string, so 42L gives "42".
 */
package com.quadatro.orgovik.workers


internal object DoWork10VoteIdFormatter : Function1<Long, CharSequence> {
    override fun invoke(voteId: Long): CharSequence {
        return voteId.toString()
    }
}
