package com.quadatro.core.system.extensions

/** The block's result, or null when it throws. */
inline fun <T> requireOrNull(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    null
}
