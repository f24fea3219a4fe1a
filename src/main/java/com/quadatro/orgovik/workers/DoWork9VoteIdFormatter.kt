package com.quadatro.orgovik.workers

import pi.OneArgFunction

/**
 * Turns the id into its decimal text; -7 gives "-7".
 */
internal object DoWork9VoteIdFormatter : OneArgFunction<Long, CharSequence> {
    override fun invoke(voteId: Long): CharSequence {
        return voteId.toString()
    }
}
