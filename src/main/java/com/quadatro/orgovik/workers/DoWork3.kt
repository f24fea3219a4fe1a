package com.quadatro.orgovik.workers

import functions.ZeroArgFunction
import strings.StringDecoder

/**
 * Fixed string produced by decoding the constant each time.
 */
internal object DoWork3 : ZeroArgFunction<String> {
    override fun invoke(): String = StringDecoder.decode(-2077409936862159L)
}
