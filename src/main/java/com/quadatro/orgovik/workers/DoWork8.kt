package com.quadatro.orgovik.workers

import functions.ZeroArgFunction
import strings.StringDecoder

/**
 * Constant string, decoded anew on every invocation.
 */
internal object DoWork8 : ZeroArgFunction<String> {
    override fun invoke(): String = StringDecoder.decode(-2110867732097999L)
}
