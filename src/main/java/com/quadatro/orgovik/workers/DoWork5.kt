/*
 * Returns StringDecoder's decoding of one fixed key on every invocation.
 */
package com.quadatro.orgovik.workers

import strings.StringDecoder

internal object DoWork5 : Function0<String> {
    override fun invoke(): String = StringDecoder.decode(-2074012617731023L)
}
