package strings

/**
 * The app's hidden-string lookup. The encoded table is not part of this build: every id stands for
 * itself, so decode(id) gives the id's own digits as text and nothing else.
 */
object StringDecoder {
    @JvmStatic
    fun decode(id: Long): String = id.toString()
}
