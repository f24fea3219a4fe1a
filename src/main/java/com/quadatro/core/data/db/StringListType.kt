package com.quadatro.core.data.db

/**
 * A named subclass keeps List<String> in its signature, readable despite erasure.
 */
class StringListType:nb.a_2<List<String>>()
