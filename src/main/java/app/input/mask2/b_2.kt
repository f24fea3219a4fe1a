package app.input.mask2

import com.redmadrobot.inputmask.model.Notation
import text.caret.CaretString

/**
 * A parsed input mask such as "+7 ([000]) [000]-[00]-[00]". Inside square brackets: 0 a digit,
 * 9 an optional digit, A a letter, a an optional letter, _ a letter or digit, - an optional one,
 * or a custom notation's character; characters in curly braces are fixed and belong to the value;
 * any other character is fixed and only shown.
 */
class b_2 private constructor(private val slots: List<Slot>) {

    /** One place of the mask: a value character to fill or a fixed character. */
    private class Slot(
        val character: Char,
        val isValue: Boolean,
        val inValue: Boolean,
        val isOptional: Boolean,
        val accepts: (Char) -> Boolean
    )

    /**
     * The result of applying a mask: the formatted text with its caret, the extracted value, how
     * well the text fits the mask (one point per character kept, minus one per character dropped)
     * and whether every required place is filled.
     */
    class Result(
        @JvmField val a: CaretString,
        @JvmField val b: String,
        @JvmField val c: Int,
        @JvmField val d: Boolean
    )

    /** Characters of text the mask can hold (its fixed characters included). */
    val acceptableTextLength: Int get() = slots.size

    /** Characters of value the mask can hold. */
    val acceptableValueLength: Int get() = slots.count { it.isValue || it.inValue }

    /**
     * Formats [text] by the mask. The caret keeps its place after the characters of the text
     * before it; with [autocomplete], fixed characters that follow are added and the caret goes
     * to the end.
     */
    fun a(text: CaretString, autocomplete: Boolean): Result {
        val input = text.string
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var index = 0
        var affinity = 0
        var caret = -1
        var complete = true
        for (slot in slots) {
            if (caret < 0 && index >= text.caretPosition) caret = formatted.length
            if (slot.isValue) {
                // Characters the place does not take are dropped, unless the place is optional.
                while (index < input.length && !slot.accepts(input[index]) && !slot.isOptional) {
                    index++
                    affinity--
                }
                if (index < input.length && slot.accepts(input[index])) {
                    formatted.append(input[index])
                    extracted.append(input[index])
                    index++
                    affinity++
                } else if (!slot.isOptional) {
                    complete = false
                    break
                }
            } else {
                if (index >= input.length && !autocomplete) {
                    complete = false
                    break
                }
                formatted.append(slot.character)
                if (slot.inValue) extracted.append(slot.character)
                if (index < input.length && input[index] == slot.character) {
                    index++
                    affinity++
                }
            }
        }
        affinity -= input.length - index
        if (caret < 0 || autocomplete) caret = formatted.length
        return Result(CaretString(formatted.toString(), caret), extracted.toString(), affinity, complete)
    }

    companion object {
        private val cache = HashMap<String, b_2>()

        /** The mask of [format] with [customNotations], parsed once per format. */
        @JvmStatic
        fun b(format: String, customNotations: List<Notation>): b_2 = synchronized(cache) {
            val key = format + customNotations.joinToString("") { it.character.toString() }
            cache.getOrPut(key) { parse(format, customNotations) }
        }

        private fun parse(format: String, customNotations: List<Notation>): b_2 {
            val slots = ArrayList<Slot>()
            var inValue = false
            var inFixedValue = false
            for (c in format) {
                when {
                    !inFixedValue && c == '[' -> inValue = true
                    inValue && c == ']' -> inValue = false
                    !inValue && c == '{' -> inFixedValue = true
                    inFixedValue && c == '}' -> inFixedValue = false
                    inValue -> {
                        val notation = customNotations.firstOrNull { it.character == c }
                        slots += if (notation != null) {
                            Slot(c, true, true, notation.isOptional) { notation.characterSet.indexOf(it) >= 0 }
                        } else {
                            Slot(c, true, true, c == '9' || c == 'a' || c == '-') { value ->
                                when (c) {
                                    '0', '9' -> value.isDigit()
                                    'A', 'a' -> value.isLetter()
                                    else -> value.isLetterOrDigit()
                                }
                            }
                        }
                    }
                    else -> slots += Slot(c, false, inFixedValue, false) { it == c }
                }
            }
            return b_2(slots)
        }
    }
}
