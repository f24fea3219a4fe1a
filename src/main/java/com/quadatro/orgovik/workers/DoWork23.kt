package com.quadatro.orgovik.workers

import functions.ZeroArgFunction
import strings.StringDecoder

/**
 * Gives back a constant string, decoded freshly on every call.
 */
internal object DoWork23 : ZeroArgFunction<String> {
    override fun invoke(): String = StringDecoder.decode(-2073767804595151L)
}
