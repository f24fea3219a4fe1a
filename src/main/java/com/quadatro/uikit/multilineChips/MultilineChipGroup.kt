package com.quadatro.uikit.multilineChips

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import com.google.android.material.chip.ChipGroup

/**
 * Lays the UI kit's multiline chips out in wrapping rows, like a ChipGroup. Its chips are checkable
 * text views rather than material Chips, so the checked chip is read from and set on them here;
 * with single selection, checking one unchecks the others.
 */
class MultilineChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChipGroup(context, attrs) {

    override fun getCheckedChipId(): Int =
        checkables().firstOrNull { it.second.isChecked }?.first?.id ?: View.NO_ID

    override fun check(id: Int) {
        checkables().forEach { (view, checkable) ->
            if (view.id == id) checkable.isChecked = true
            else if (isSingleSelection) checkable.isChecked = false
        }
    }

    private fun checkables(): List<Pair<View, Checkable>> =
        (0 until childCount).map { getChildAt(it) }.mapNotNull { view -> (view as? Checkable)?.let { view to it } }
}
