/*
 * One column's filter: an operator plus an optional operand given as text, a number or an address.
 */
package com.quadatro.orgovik.features.supporters.data

import strings.StringDecoder
import java.io.Serializable

data class FilterColumnState(
    val operator: FilterOperator,
    val string: String? = null,
    val long: Long? = null,
    val address: SelectedAddress? = null
) : Serializable {

    /**
     * Returns the first operand that is set, checked in the order string, long, address, or null
     * when none is set.
     */
    val something: String?
        get() = string ?: long?.toString() ?: address?.toString();

    /**
     * All four fields are printed, and unset ones appear as "null".
     */
    override fun toString() = buildString {
        append(StringDecoder.decode(-1180869873560527L));

        append(operator);
        append(StringDecoder.decode(-1180990132644815L));
        append(string);
        append(StringDecoder.decode(-1181033082317775L));
        append(long);
        append(StringDecoder.decode(-1181067442056143L));
        append(address);

        append(')');
    }

}
