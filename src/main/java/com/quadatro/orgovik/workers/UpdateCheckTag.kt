/*
 * Singleton function value that returns the same fixed StringDecoder string on every call.
 */
package com.quadatro.orgovik.workers

import strings.StringDecoder

internal object UpdateCheckTag : () -> String {
    override fun invoke(): String = StringDecoder.decode(-2074433524526031L)
}
