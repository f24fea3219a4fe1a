/*
 * Parses a date string with one fixed pattern and locale, then reformats it with another; the
 * reformatted text is both the shown value and the list identity.
 */
package app.calendar

import strings.StringDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Throws ParseException when the string doesn't match the first pattern, so no item is built.
 */
class DateListItem @Throws(ParseException::class) constructor(date: String) : ListItem(date) {
    val formatted: String = StringDecoder.decode(-1352522536512463L).run {
        SimpleDateFormat(this, Locale(StringDecoder.decode(-1352569781152719L), StringDecoder.decode(-1352582666054607L))).parse(date)
            .let {
                SimpleDateFormat(StringDecoder.decode(-1352595550956495L), Locale(StringDecoder.decode(-1352638500629455L), StringDecoder.decode(-1352651385531343L))).format(it)
            }
    }

    /**
     * Two inputs that reformat to the same text get the same id.
     */
    override val listId: String get() = formatted

}
