/*
 * Builds a new ValueToStringMapper on every invocation, so no instance is shared between calls.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.mapper.ValueToStringMapper

internal object DoWorkDynamicValueMapper : Function0<ValueToStringMapper> {
    override fun invoke(): ValueToStringMapper = ValueToStringMapper()
}
