/*
 * Builds a label from a fixed StringDecoder prefix plus index times 2000, so index 2 appends 4000.
 */
package com.quadatro.orgovik.workers

import strings.StringDecoder

internal class ProgressLabel4(private val index: Int) : () -> String {
    override fun invoke(): String = StringDecoder.decode(-2085321266621391L) + (index * 2000)
}
