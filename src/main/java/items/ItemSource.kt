package items

/** A query whose text is reported to the query callback (the statement's SQL). */
interface ItemSource {
    fun text(): String
}
