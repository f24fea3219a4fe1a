package com.quadatro.orgovik.workers

import pi.ZeroArgFunction

/**
 * Returns the filename fixed at construction on every call.
 */
class UpdateLocalIdFilenameLambda(
    private val filename: String
): ZeroArgFunction<String> {
    override fun invoke(): String {
        return filename
    }
}
