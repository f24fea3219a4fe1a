/*
 * Holds one text change on a TextView, with the onTextChanged arguments: the new text, and count
 * characters at start replacing before old ones.
 */
package textwatch

import android.widget.TextView

data class TextViewTextChangeEvent(
  val view: TextView,
  val text: CharSequence,
  val start: Int,
  val before: Int,
  val count: Int
)
