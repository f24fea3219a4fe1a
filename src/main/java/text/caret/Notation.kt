package text.caret

class Notation {
	// All instances compare equal and share one fixed description.
	override fun equals(other: Any?): Boolean = this === other || other is Notation

	/**
	 * A constant hash keeps all equal instances hashing alike, as equals requires.
	 */
	override fun hashCode(): Int = 0

	override fun toString(): String = "Notation(character=\u0000, characterSet=null, isOptional=false)"
}
