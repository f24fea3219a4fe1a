package com.quadatro.orgovik.system.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

fun tickerFlow(
    initialDelay: Long,
    period: Long
) = flow {
    // Each tick waits period after emit returns, so a slow collector stretches the interval.
    delay(initialDelay)
    while (true) {
        emit(Unit)
        delay(period)
    }
}

// tickerFlowIndexed stands once, in ViewExtensionsKt.kt (the same function, documented there).
