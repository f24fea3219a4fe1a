package com.quadatro.core.data.db

import com.google.gson.reflect.TypeToken

/**
 * Fixes Set<Long> as the type argument of TypeToken in a named subclass.
 */
class LongSetTypeToken : TypeToken<Set<Long>>()
