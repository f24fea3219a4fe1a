/*
 * Wraps a fixed filename as a no-argument function that returns it on every call.
 */
package com.quadatro.orgovik.workers


class UpdateLocalIdFilenameLambda(
    private val filename: String
): Function0<String> {
    override fun invoke(): String {
        return filename
    }
}
