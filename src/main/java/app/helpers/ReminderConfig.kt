/*
 * Holds one reminder's settings: a key, a title, a start instant in millis, start and end hours
 * and minutes, and flags for all-day, repeating, enabled and notify. Equality covers all eleven
 * fields. hashCode folds them in the same order with the same times-31 step, so equal configs hash
 * alike. enabled and notify can change after construction, and both feed equals and hashCode, so a
 * config must not be changed while it is a key in a hash-based collection.
 */
package app.helpers


import strings.StringDecoder

class ReminderConfig(val key: Long,
                     val title: String,
                     val startMillis: Long,
                     val startHour: Int,
                     val startMinute: Int,
                     val endHour: Int,
                     val endMinute: Int,
                     val allDay: Boolean,
                     val repeating: Boolean,
                     var enabled: Boolean,
                     var notify: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderConfig) return false
        if (key != other.key) return false
        if (title != other.title) return false
        if (startMillis != other.startMillis) return false
        if (startHour != other.startHour) return false
        if (startMinute != other.startMinute) return false
        if (endHour != other.endHour) return false
        if (endMinute != other.endMinute) return false
        if (allDay != other.allDay) return false
        if (repeating != other.repeating) return false
        if (enabled != other.enabled) return false
        if (notify != other.notify) return false
        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode() xors the high and low 32 bits, so key 7 gives 7 * 31 = 217; startMillis
        // is hashed the same way through combineLongHash.
        var result = key.hashCode() * 31
        result = AppUtils.combineStringHash(title, result, 31)
        result = ViewHelpers.combineLongHash(startMillis, result, 31)
        result = ClickDispatcher.hashCombine(startHour, result, 31)
        result = ClickDispatcher.hashCombine(startMinute, result, 31)
        result = ClickDispatcher.hashCombine(endHour, result, 31)
        result = ClickDispatcher.hashCombine(endMinute, result, 31)
        result = (result + (if (allDay) 1 else 0)) * 31
        result = (result + (if (repeating) 1 else 0)) * 31
        result = (result + (if (enabled) 1 else 0)) * 31
        // The last field is added without a final multiply, so notify true makes the hash exactly
        // one more than notify false.
        return result + (if (notify) 1 else 0)
    }

    override fun toString(): String {
        val textBuilder = StringBuilder()
        textBuilder.append(StringDecoder.decode(-950788475513807L))
        ViewHelpers.appendLongThenText(textBuilder, key, -950870079892431L)
        ViewHelpers.appendStringThenText(textBuilder, title, -950908734598095L)
        ViewHelpers.appendLongThenText(textBuilder, startMillis, -950955979238351L)
        ClickDispatcher.appendIntThenText(textBuilder, startHour, -950994633944015L)
        ClickDispatcher.appendIntThenText(textBuilder, startMinute, -951067648388047L)
        ClickDispatcher.appendIntThenText(textBuilder, endHour, -951114893028303L)
        ClickDispatcher.appendIntThenText(textBuilder, endMinute, -951222267210703L)
        ClickDispatcher.appendBooleanThenText(textBuilder, allDay, -951273806818255L)
        ClickDispatcher.appendBooleanThenText(textBuilder, repeating, -951338231327695L)
        ClickDispatcher.appendBooleanThenText(textBuilder, enabled, -951411245771727L)
        // Closes the text with notify and ')' and returns the builder's whole contents.
        return ClickDispatcher.appendBooleanCharAndBuild(textBuilder, notify, ')')
    }

}
