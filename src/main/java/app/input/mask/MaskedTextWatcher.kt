/*
 * Formats an EditText's content against a mask while the user types, choosing between the primary
 * mask and any alternative masks by affinity. onTextChanged works out the formatted text and caret
 * and stores them in shared fields, and afterTextChanged then writes those values into the
 * Editable, so afterTextChanged relies on onTextChanged having run first. onFocusChange can format
 * the existing text when the field gains focus. Each result is reported to maskListener, and the
 * optional listener receives the forwarded before-change and after-change callbacks.
 */
package app.input.mask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import java.lang.ref.WeakReference
import app.input.mask2.b_2
import text.caret.CaretString as a_2
import com.redmadrobot.inputmask.model.Notation as c_2

open class MaskedTextWatcher(
    var mask: String,
    var alternativeMasks: List<String>,
    var customNotations: List<c_2>,
    var affinityStrategy: AffinityCalculationStrategy,
    var fillOnFocus: Boolean,
    text: EditText,
    var listener: TextWatcher?,
    private var maskListener: MaskChangedListener?
) : TextWatcher, View.OnFocusChangeListener {

    interface MaskChangedListener {
        fun onMaskChanged(changed: Boolean, extractedValue: String, formattedValue: String)
    }

    /**
     * The EditText is held weakly so the watcher does not keep the view alive, and reads go
     * through get().
     */
    private val editTextRef = WeakReference(text)
    private var formattedText: String = ""
    private var cursorPosition: Int = 0

    /**
     * The mask is rebuilt from mask and customNotations on every read, so changes to those vars
     * apply on the next edit.
     */
    private val currentMask: b_2
        get() = b_2.b(mask, customNotations)

    /**
     * With no alternatives, the current mask is returned without scoring. Otherwise every
     * candidate is scored on the same text and caret, and the alternatives are sorted from high to
     * low.
     */
    private fun findBestMask(text: String, cursorPosition: Int, termination: Boolean): b_2 {
        if (alternativeMasks.isEmpty()) return currentMask

        val primaryMask = currentMask
        val currentAffinity = affinityStrategy.calculateAffinityOfMask(
            primaryMask, a_2(text, cursorPosition), termination
        )

        val maskAffinities = mutableListOf<MaskAffinity>()
        for (mask in alternativeMasks) {
            val pMask = b_2.b(mask, customNotations)
            val affinity = affinityStrategy.calculateAffinityOfMask(
                pMask, a_2(text, cursorPosition), termination
            )
            maskAffinities.add(MaskAffinity(pMask, affinity))
        }

        if (maskAffinities.size > 1) {
            maskAffinities.sortWith(AffinityComparator())
        }

        var insertPosition = -1
        for ((index, maskAffinity) in maskAffinities.withIndex()) {
            // The primary mask goes in front of the first alternative it equals or beats, so it
            // wins ties. For example, with a primary of 3 and alternatives 5, 3 and 1, it is
            // inserted at index 1 and the mask scoring 5 is chosen. If every alternative beats it,
            // it is appended last.
            if (currentAffinity >= maskAffinity.affinity) {
                insertPosition = index
                break
            }
        }

        if (insertPosition >= 0) {
            maskAffinities.add(insertPosition, MaskAffinity(currentMask, currentAffinity))
        } else {
            maskAffinities.add(MaskAffinity(currentMask, currentAffinity))
        }

        return maskAffinities.first().mask
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (fillOnFocus && hasFocus) {
            // An empty text becomes "". If the EditText has been collected, this throws
            // NullPointerException.
            val originalString = editTextRef.get()?.text?.let {
                if (it.isEmpty()) ""
                else editTextRef.get()?.text.toString()
            } ?: throw NullPointerException()

            // Formats with the caret at the end, and with autocomplete on because this branch runs
            // only when fillOnFocus is true.
            val result = findBestMask(originalString, originalString.length, fillOnFocus).a(
                a_2(originalString, originalString.length), fillOnFocus
            )

            formattedText = result.a.a
            cursorPosition = result.a.b

            editTextRef.get()?.setText(formattedText)
            editTextRef.get()?.setSelection(result.a.b)

            maskListener?.onMaskChanged(result.d, result.b, formattedText)
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(text, start, count, after)
    }

    override fun onTextChanged(text: CharSequence, start: Int, removed: Int, inserted: Int) {
        // A pure deletion counts as termination. Typing 1 character at position 4 puts the caret
        // at 5, while deleting 2 characters at 4 leaves it at 4.
        val termination = removed > 0 && inserted == 0
        val cursorPosition = if (termination) start else inserted + start

        // Autocomplete is turned off during deletions even when fillOnFocus is set.
        val result = findBestMask(text.toString(), cursorPosition, fillOnFocus && !termination).a(
            a_2(text.toString(), cursorPosition), fillOnFocus && !termination
        )

        formattedText = result.a.a
        // On deletion the caret stays at start instead of taking the mask's caret.
        this.cursorPosition = if (termination) start else result.a.b

        maskListener?.onMaskChanged(result.d, result.b, formattedText)
    }

    override fun afterTextChanged(editable: Editable?) {
        // The watcher detaches itself so that replace does not re-enter it, then reattaches
        // afterwards.
        editTextRef.get()?.removeTextChangedListener(this)
        editable?.replace(0, editable.length, formattedText)
        editTextRef.get()?.setSelection(cursorPosition)
        editTextRef.get()?.addTextChangedListener(this)

        // The listener sees the editable only after it holds the formatted text.
        listener?.afterTextChanged(editable)
    }
}

/** The text of a caret string. */
private val a_2.a: String get() = string

/** The caret's place in a caret string. */
private val a_2.b: Int get() = caretPosition

/**
 * How well [mask] fits [text]: the whole text's fit, the length of the formatted text's common
 * prefix with the text, or (capacity) how much room the mask leaves for the text or its value,
 * Int.MIN_VALUE when the text is longer than the mask holds.
 */
private fun AffinityCalculationStrategy.calculateAffinityOfMask(mask: b_2, text: a_2, autocomplete: Boolean): Int =
    when (this) {
        AffinityCalculationStrategy.WHOLE_STRING -> mask.a(text, autocomplete).c
        AffinityCalculationStrategy.PREFIX -> mask.a(text, autocomplete).a.string.commonPrefixWith(text.string).length
        // The score is 0 for an exact fit and negative for spare room. For a mask holding 10, a
        // 7-character text scores -3 and an 11-character text scores Int.MIN_VALUE.
        AffinityCalculationStrategy.CAPACITY ->
            if (text.string.length > mask.acceptableTextLength) Int.MIN_VALUE
            else text.string.length - mask.acceptableTextLength
        AffinityCalculationStrategy.EXTRACTED_VALUE_CAPACITY -> {
            val value = mask.a(text, autocomplete).b
            if (value.length > mask.acceptableValueLength) Int.MIN_VALUE
            else value.length - mask.acceptableValueLength
        }
    }
