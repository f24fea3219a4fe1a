package com.quadatro.orgovik.system.extensions

/**
 * Header transform used when logging a request: each header is passed through unchanged.
 */
internal object LogRequestHeaderTransform : (String) -> CharSequence {
    /**
     * Returns the same string, so every header is logged with its full value.
     */
    override fun invoke(header: String): CharSequence {
        return header
    }
}
