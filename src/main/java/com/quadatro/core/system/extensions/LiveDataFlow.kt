package com.quadatro.core.system.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow

/** The LiveData's values as a flow (lifecycle's asFlow). */
fun <T> LiveData<T>.toFlow(): Flow<T> = asFlow()
