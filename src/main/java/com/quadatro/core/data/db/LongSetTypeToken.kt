package com.quadatro.core.data.db

/**
 * Fixes Set<Long> as the type argument of nb.a_2 in a named subclass.
 */
class LongSetTypeToken : nb.a_2<Set<Long>>()
