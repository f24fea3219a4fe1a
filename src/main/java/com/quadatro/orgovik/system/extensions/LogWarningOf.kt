package com.quadatro.orgovik.system.extensions

/** logWarning with its receiver as the first argument, as some callers write it (`logWarning(this) { ... }`). */
fun logWarning(receiver: Any?, tag: String? = null, message: (() -> String?)? = null) =
    receiver.logWarning(tag, message)
