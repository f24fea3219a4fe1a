package com.quadatro.core.system.dialogs

/**
 * Whether [text] contains the search [part]; the pickers keep an item only when it holds every
 * typed part. [key], [checked] and [mask] come from the callers' argument checks and change nothing.
 */
fun matchesSearchPart(key: Long, part: String, text: String, checked: String, ignoreCase: Boolean, mask: Int): Boolean =
    text.contains(part, ignoreCase)
