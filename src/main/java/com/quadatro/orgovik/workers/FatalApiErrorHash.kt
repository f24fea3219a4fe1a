package com.quadatro.orgovik.workers

import pi.OneArgFunction

/**
 * Identity mapping: returns the input string itself, typed as CharSequence.
 */
internal object FatalApiErrorHash : OneArgFunction<String, CharSequence> {
    override fun invoke(value: String): CharSequence = value
}
