/*
 * Equality check of old and new values with ==, treating two nulls as equal.
 */
package com.quadatro.core.system.extensions

val AutoNotifyComparator: (Any?, Any?) -> Boolean = { old, new -> old == new }
