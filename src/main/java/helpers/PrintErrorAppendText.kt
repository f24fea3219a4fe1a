package helpers

import app.helpers.AppUtils

/** Prints [error] (nothing when null); [messageId] names the failing step. */
fun printError(messageId: Long, error: Throwable?) {
    error?.let { AppUtils.printError(messageId, it) }
}

/** Appends [value], then the text [textId] stands for. */
fun StringBuilder.appendText(value: Any?, textId: Long): StringBuilder {
    AppUtils.appendText(this, value, textId)
    return this
}
