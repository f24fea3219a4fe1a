package com.quadatro.orgovik.workers

import pi.OneArgFunction

/**
 * Identity mapping: hands back the given string unchanged as a CharSequence.
 */
internal object IgnoredErrorHash : OneArgFunction<String, CharSequence> {
    override fun invoke(value: String): CharSequence = value
}
