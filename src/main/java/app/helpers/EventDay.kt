/*
 * Holds one calendar day cell with its events, and compares, hashes and prints it using all seven
 * constructor fields. equals and hashCode read the same fields in the same order, so equal days
 * hash alike. events and eventCount are var, so changing either one while the day sits in a
 * hash-based set or map changes its hash.
 */
package app.helpers

import com.quadatro.calendar.models.Event

import strings.StringDecoder

class EventDay(val dayIndex: Int,
               val isWeekend: Boolean,
               val isSelected: Boolean,
               val label: String,
               val colorIndex: Int,
               var events: ArrayList<Event>,
               var eventCount: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventDay) return false
        if (dayIndex != other.dayIndex) return false
        if (isWeekend != other.isWeekend) return false
        if (isSelected != other.isSelected) return false
        if (label != other.label) return false
        if (colorIndex != other.colorIndex) return false
        // ArrayList equality compares events pairwise in order, so the same events in a different
        // order make two days unequal.
        if (events != other.events) return false
        if (eventCount != other.eventCount) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step adds a field and multiplies by 31: dayIndex 2 gives 62, then isWeekend true
        // gives (62 + 1) * 31 = 1953.
        var result = dayIndex.hashCode() * 31
        result = (result + (if (isWeekend) 1 else 0)) * 31
        result = (result + (if (isSelected) 1 else 0)) * 31
        result = AppUtils.combineStringHash(label, result, 31)
        result = ClickDispatcher.hashCombine(colorIndex, result, 31)
        result = (events.hashCode() + result) * 31
        return eventCount.hashCode() + result
    }

    override fun toString(): String {
        val textBuilder = StringBuilder()
        textBuilder.append(StringDecoder.decode(-943968067447759L))
        ClickDispatcher.appendIntThenText(textBuilder, dayIndex, -944045376859087L)
        ClickDispatcher.appendBooleanThenText(textBuilder, isWeekend, -944109801368527L)
        ClickDispatcher.appendBooleanThenText(textBuilder, isSelected, -944157046008783L)
        ViewHelpers.appendStringThenText(textBuilder, label, -944191405747151L)
        ClickDispatcher.appendIntThenText(textBuilder, colorIndex, -944251535289295L)
        // Ends the text with the events list, a decoded text, eventCount and ')', and returns the
        // builder's whole contents.
        return ViewHelpers.appendIntAndBuild(textBuilder.append(events).append(StringDecoder.decode(-944307369864143L)), eventCount, ')')
    }

}
