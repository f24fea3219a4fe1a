/*
 * Acts as a function object that returns a new, empty StringBuilder on every call.
 */
package com.vk.api.sdk.utils

internal object TmpBuilderFactory : () -> StringBuilder {

    override fun invoke(): StringBuilder = StringBuilder()

}
