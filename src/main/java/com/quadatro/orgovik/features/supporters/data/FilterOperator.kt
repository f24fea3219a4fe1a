package com.quadatro.orgovik.features.supporters.data

/**
 * Comparison applied by a numeric column filter; [text] starts with the operator's sign, which the
 * filter rows show (take(2)).
 */
enum class FilterOperator(val text: String) {
    EQUAL("="),
    GREATER(">"),
    GREATER_OR_EQUAL(">="),
    LESS("<"),
    LESS_OR_EQUAL("<="),
}
