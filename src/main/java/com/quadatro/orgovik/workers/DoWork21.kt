package com.quadatro.orgovik.workers

import functions.ZeroArgFunction
import strings.StringDecoder

/**
 * Fixed string result, decoded from a constant whenever invoked.
 */
internal object DoWork21 : ZeroArgFunction<String> {
    override fun invoke(): String = StringDecoder.decode(-2077203778431951L)
}
