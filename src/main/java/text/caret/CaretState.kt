/*
 * States chained through an optional parent, each mapping a character to a CaretStep;
 * requireParent throws when parent is null.
 */
package text.caret

abstract class CaretState(val parent: CaretState?) {
	abstract fun transition(character: Char): CaretStep

	open fun nextNotation(): CaretStep? = null

	open fun requireParent(): CaretState = parent!!

	abstract override fun toString(): String
}
