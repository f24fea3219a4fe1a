/*
 * Lambda returning a fixed decoded prefix followed by the hash key it was constructed with.
 */
package com.quadatro.orgovik

import kotlin.jvm.internal.Lambda
import strings.StringDecoder

internal class HashKeyLambda(private val hashKey: String) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return StringDecoder.decode(-2016202357926863L) + hashKey
    }
}
