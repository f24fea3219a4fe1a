package com.quadatro.core.system.dialogs

/** appendAppId on the builder, as most of its callers write it (`builder.appendAppId()`). */
fun StringBuilder.appendAppId() = appendAppId(this)
