/*
 * A plain equals comparison, given to autoNotify as its compare argument.
 */
package com.quadatro.core.system.base.baseAdapter

internal val ItemsEqualityCheck: (Any?, Any?) -> Boolean = { l: Any?, r: Any? -> l == r }
