/*
 * Holds fixed lists of three word forms and a function that picks one of them for a count. A
 * caller passes one of these lists together with a number. Each list keeps the order that
 * pluralForm reads: index 0, then 1, then 2. @JvmField exposes every list as a static field of
 * PluralFormsKt, so Java code reads the lists without getters.
 */
@file:JvmName("PluralFormsKt")

package com.quadatro.core.system.extensions

import lists.ListUtils
import strings.StringDecoder

/**
 * Each list is built once, when PluralFormsKt is loaded, from three decoded entries. Their order
 * has to match the indexes that pluralForm uses, or the wrong form is shown for a count.
 */
@JvmField
val firstWordForms: List<String> = ListUtils.asList(arrayOf(StringDecoder.decode(-320429010381775L),
        StringDecoder.decode(-320459075152847L), StringDecoder.decode(-320493434891215L)))

@JvmField
val secondWordForms: List<String> = ListUtils.asList(arrayOf(StringDecoder.decode(-320532089596879L),
        StringDecoder.decode(-320553564433359L), StringDecoder.decode(-320579334237135L)))

@JvmField
val thirdWordForms: List<String> = ListUtils.asList(arrayOf(StringDecoder.decode(-320609399008207L),
        StringDecoder.decode(-320643758746575L), StringDecoder.decode(-320682413452239L)))

@JvmField
val fourthWordForms: List<String> = ListUtils.asList(arrayOf(StringDecoder.decode(-320716773190607L),
        StringDecoder.decode(-320772607765455L), StringDecoder.decode(-320832737307599L)))

@JvmField
val fifthWordForms: List<String> = ListUtils.asList(arrayOf(StringDecoder.decode(-320892866849743L),
        StringDecoder.decode(-320922931620815L), StringDecoder.decode(-320952996391887L)))

@JvmField
val sixthWordForms: List<String> = ListUtils.asList(arrayOf(StringDecoder.decode(-320983061162959L),
        StringDecoder.decode(-321008830966735L), StringDecoder.decode(-321038895737807L)))

@JvmField
val seventhWordForms: List<String> = ListUtils.asList(arrayOf(StringDecoder.decode(-321073255476175L),
        StringDecoder.decode(-321103320247247L), StringDecoder.decode(-321133385018319L)))

@JvmField
val eighthWordForms: List<String> = ListUtils.asList(arrayOf(StringDecoder.decode(-321163449789391L),
        StringDecoder.decode(-321184924625871L), StringDecoder.decode(-321202104495055L)))

@JvmField
val ninthWordForms: List<String> = ListUtils.asList(arrayOf(StringDecoder.decode(-321223579331535L),
        StringDecoder.decode(-321240759200719L), StringDecoder.decode(-321262234037199L)))

@JvmField
val tenthWordForms: List<String> = ListUtils.asList(arrayOf(StringDecoder.decode(-321288003840975L),
        StringDecoder.decode(-321318068612047L), StringDecoder.decode(-321348133383119L)))

@JvmField
val eleventhWordForms: List<String> = ListUtils.asList(arrayOf(StringDecoder.decode(-321373903186895L),
        StringDecoder.decode(-321408262925263L), StringDecoder.decode(-321442622663631L)))

@JvmField
val twelfthWordForms: List<String> = ListUtils.asList(arrayOf(StringDecoder.decode(-321472687434703L),
        StringDecoder.decode(-321502752205775L), StringDecoder.decode(-321532816976847L)))

@JvmField
val thirteenthWordForms: List<String> = ListUtils.asList(arrayOf(StringDecoder.decode(-321562881747919L),
        StringDecoder.decode(-321717500570575L), StringDecoder.decode(-321872119393231L)))

@JvmField
val wordFormsN: List<String> = ListUtils.asList(arrayOf(StringDecoder.decode(-322026738215887L),
        StringDecoder.decode(-322048213052367L), StringDecoder.decode(-322073982856143L)))

/**
 * Picks the word form for [count]: forms[0] for 1, 21, 31 ..., forms[1] for 2-4, 22-24 ...,
 * forms[2] otherwise, including 5-20 of every hundred.
 */
fun pluralForm(forms: List<String>, count: Long): String {
    // Only the last two digits matter. For example, 112 gives 12, 121 gives 21 and 1023 gives 23.
    // A negative count keeps its sign under %, so -1 gives -1 here.
    val lastTwoDigits = count % 100
    // This range check comes before the last-digit check so that 11 to 14 take forms[2] and not
    // forms[0] or forms[1]. For example, 111 gives 11, which is in 5..20, so the result is
    // forms[2].
    return if (lastTwoDigits in 5L..20L) {
        forms[2]
    } else {
        val lastDigit = lastTwoDigits % 10
        // Worked cases: 21 gives lastDigit 1 and so forms[0]. 23 gives 3 and so forms[1]. 30 gives
        // 0 and so forms[2]. -1 gives -1, which matches neither test, so it falls to forms[2]. The
        // list must have at least three entries, or indexing throws.
        if (lastDigit == 1L) forms[0] else if (lastDigit in 2L..4L) forms[1] else forms[2]
    }
}

/** The word forms of "minute" in pluralForm's order (one, few, many): the sync wait message. */
@JvmField
val minuteForms: List<String> = ListUtils.asList(arrayOf("минута", "минуты", "минут"))
