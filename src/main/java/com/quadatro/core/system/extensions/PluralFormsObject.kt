package com.quadatro.core.system.extensions

/** The plural helpers on an object, as the poll sliders call them (PluralForms.pluralForm(PluralForms.wordForms, n)). */
object PluralForms {
    @JvmField
    val wordForms: Array<String> = wordFormsN.toTypedArray()

    @JvmStatic
    fun pluralForm(forms: Array<String>, n: Int): String =
        com.quadatro.core.system.extensions.pluralForm(forms.toList(), n.toLong())
}
