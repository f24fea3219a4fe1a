package com.quadatro.orgovik.workers

import functions.ZeroArgFunction
import strings.StringDecoder

/**
 * Yields a fixed decoded string; each invocation decodes the constant anew.
 */
internal object DoWork12 : ZeroArgFunction<String> {
    override fun invoke(): String = StringDecoder.decode(-2092347833117647L)
}
