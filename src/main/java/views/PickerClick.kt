package views

import android.view.View
import android.widget.EditText

/**
 * Turns a text field into a picker field: it takes no typing or focus, and a tap runs [onPick],
 * which opens the picker that fills the field.
 */
fun EditText.setPickerClickListener(onPick: () -> Unit) {
    isFocusable = false
    isFocusableInTouchMode = false
    isCursorVisible = false
    setOnClickListener { onPick() }
}
