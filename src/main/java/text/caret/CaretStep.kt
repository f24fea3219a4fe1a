/*
 * Result of one transition: the next state, a nullable character and replacement, and whether the
 * step is optional.
 */
package text.caret

class CaretStep(
	val state: CaretState,
	val character: Char?,
	val isOptional: Boolean,
	val replacement: Char?,
)
