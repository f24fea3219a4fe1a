/*
 * Wraps a mutable set of Int ids and compares, hashes and prints it by the set's contents,
 * regardless of order.
 */
package app.helpers

import strings.StringDecoder

class IdSet {

    var ids: HashSet<Int> = HashSet()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdSet) return false

        if (ids != other.ids) return false

        return true
    }

    override fun hashCode(): Int {
        // A HashSet's hash is the sum of its element hashes, so {1, 2} gives 3; changing ids
        // changes the hash.
        return ids.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode(-944530708163535L) + ids + ')'
    }

}
