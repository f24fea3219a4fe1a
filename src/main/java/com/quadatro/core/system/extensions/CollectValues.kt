package com.quadatro.core.system.extensions

import kotlinx.coroutines.flow.Flow

/** Runs [action] on every value of the flow, in order. */
suspend fun <T> Flow<T>.collectValues(action: suspend (T) -> Unit) = collect { action(it) }
