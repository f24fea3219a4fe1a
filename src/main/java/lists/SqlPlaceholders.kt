package lists

object SqlPlaceholders {
    /** A one-element list holding the placeholder entry that leads a picker's values. */
    @JvmStatic
    fun toPlaceholderList(placeholder: String): List<String> = listOf(placeholder)
}
