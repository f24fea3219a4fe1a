/*
 * A function object that always returns the enum constant it was built with.
 */
package com.test.viewtracker.policy

internal class PermissionsEnumLambda<E : Enum<E>>(private val value: E) : () -> E {
    override fun invoke(): E = value
}
