/*
 * Returns StringDecoder's decoding of one fixed key on every invocation.
 */
package com.quadatro.orgovik.workers

import strings.StringDecoder

internal object DoWork16 : Function0<String> {
    override fun invoke(): String = StringDecoder.decode(-2085115108191183L)
}
