package com.quadatro.core.system.dialogs

import strings.StringDecoder

/** Ends a statement being built: appends the hidden string [id] and returns the text. */
object StringAppender {
    @JvmStatic
    fun appendConstant(id: Long, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(id)).toString()
}
