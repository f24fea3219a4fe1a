package com.quadatro.orgovik.workers

import functions.ZeroArgFunction
import strings.StringDecoder

/**
 * Constant text, decoded from its numeric key every time this runs.
 */
internal object DoWork14 : ZeroArgFunction<String> {
    override fun invoke(): String = StringDecoder.decode(-2087769397980111L)
}
