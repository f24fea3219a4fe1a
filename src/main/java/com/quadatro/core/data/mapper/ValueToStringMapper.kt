/*
 * Turns a loosely typed value, such as one parsed by Gson, into text. Strings pass through
 * unchanged, whole doubles lose their fraction, and lists are joined from one field of each map
 * element.
 */
package com.quadatro.core.data.mapper

import com.google.gson.internal.LinkedTreeMap
import strings.StringDecoder
import kotlin.math.abs

class ValueToStringMapper : (Any?)->String {
	override fun invoke(value: Any?): String = when (value) {
		is String-> value
		is Double->when {
			// A remainder of at least 1e-8 counts as a fraction, so 2.5 stays "2.5" while
			// 3.0000000001 becomes "3".
			abs(value % 1)>=1e-8->value.toString()
			else->value.toLong().toString()
		}
		is ArrayList<*>->{
			var result = StringDecoder.decode(-183934949714895L)
			value.forEach { part->
				result += ((part as? LinkedTreeMap<String, Any?>)
					?.get(StringDecoder.decode(-183939244682191L)) as String?)
					?.let { s-> s+StringDecoder.decode(-183977899387855L) }
					?: StringDecoder.decode(-183986489322447L)
			}
			result
		}
		else->StringDecoder.decode(-183990784289743L)
	}
}
