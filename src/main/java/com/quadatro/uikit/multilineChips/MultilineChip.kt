/*
 * Makes a text view act as a checkable chip: a click toggles it while checkableOnTouch is true.
 * setChecked stores the delegated checkedState, whose observer recolors the background tint and
 * text, and then notifies the internal listener before the public one.
 */
package com.quadatro.uikit.multilineChips

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.quadatro.orgovik.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.full.a_2

open class MultilineChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr,
), Checkable {
    /**
     * The observer runs only on assignment, so the initial false value leaves the constructor's
     * styling in place until the first setChecked.
     */
    private var checkedState: Boolean by CheckedStateObserver(false, this, context)
    var onCheckChangedListener: OnCheckChangedListener? = null
    var onCheckChangedListenerInternal: OnCheckChangedListener? = null
    /**
     * When false, clicks do nothing, but setChecked and toggle still work when called directly.
     */
    var checkableOnTouch = true

    // The request steps' chips set it under this name.
    var isCheckableOnTouch: Boolean
        @JvmName("isCheckableOnTouchFlag") get() = checkableOnTouch
        @JvmName("setCheckableOnTouchFlag") set(value) { checkableOnTouch = value }


    init {
        setOnClickListener {
            if (checkableOnTouch) {
                toggle()
            }
        }
        setPadding(
            a_2.dpToPx(context, 16).toInt(),
            a_2.dpToPx(context, 8).toInt(),
            a_2.dpToPx(context, 16).toInt(),
            a_2.dpToPx(context, 8).toInt(),
        )
        setTextAppearance(R.style.ChipTextAppearance)

    }

    private fun setChipChecked(value: Boolean) {
        checkedState = value
    }

    override fun isChecked() = checkedState

    override fun setChecked(checked: Boolean) {
        setChipChecked(checked)
        // Both listeners fire on every call, even when the state is unchanged, and only after the
        // colors are updated.
        onCheckChangedListenerInternal?.onCheckChanged(this, checked)
        onCheckChangedListener?.onCheckChanged(this, checked)
    }

    override fun toggle() {
        // Assigning isChecked routes through setChecked, so a toggle also notifies the listeners.
        isChecked = !isChecked
    }


    private class CheckedStateObserver(
        initialValue: Boolean,
        private val chip: MultilineChip,
        private val context: Context,
    ) : ObservableProperty<Boolean>(initialValue) {

        /**
         * A checked chip gets an accent tint with primary text, and an unchecked one gets a null
         * tint with primary_text.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) {
                chip.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.accent))
                chip.setTextColor(context.getColor(R.color.primary))
            } else {
                chip.backgroundTintList =
                    null
                chip.setTextColor(context.getColor(R.color.primary_text))
            }
        }
    }

    fun interface OnCheckChangedListener {
        fun onCheckChanged(chip: MultilineChip, checked: Boolean)
    }

}
