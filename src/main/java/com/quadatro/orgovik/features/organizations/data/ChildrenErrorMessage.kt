/*
 * Builds error text on invoke: a decoded prefix plus the exception's message, or "null" when
 * absent.
 */
package com.quadatro.orgovik.features.organizations.data

import strings.StringDecoder

private class ChildrenErrorMessage(private val exception: Exception) : Function0<String> {
    override fun invoke(): String {
        return StringDecoder.decode(-1143220190243791L) + exception.message
    }
}
