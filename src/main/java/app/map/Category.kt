package app.map

/**
 * A null children list is not equal to an empty one.
 */
data class Category(
    val name: String,
    val sortKey: Long,
    var children: List<Category>?,
    val description: String?,
    var parent: Category?
) {
    init {
        // The parent passed in is dropped; it always starts out unset.
        this.parent = null
    }
}
