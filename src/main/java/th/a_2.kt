package th

import strings.StringDecoder

/** The hidden-string lookup under its short name: the same as [StringDecoder.decode]. */
object a_2 {
    @JvmStatic
    fun a(id: Long): String = StringDecoder.decode(id)
}
