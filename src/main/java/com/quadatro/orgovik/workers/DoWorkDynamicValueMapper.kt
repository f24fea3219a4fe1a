package com.quadatro.orgovik.workers

import com.quadatro.core.data.mapper.ValueToStringMapper
import functions.ZeroArgFunction

/**
 * Builds a new ValueToStringMapper on every call; no instance is shared.
 */
internal object DoWorkDynamicValueMapper : ZeroArgFunction<ValueToStringMapper> {
    override fun invoke(): ValueToStringMapper = ValueToStringMapper()
}
