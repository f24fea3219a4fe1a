/*
 * Pairs text with a caret position; as a data class, its equality and copy use both fields.
 */
package text.caret

data class CaretString(
	val string: String,
	val caretPosition: Int
)
