/*
 * Turns a TextView's text changes into a coroutine flow and collects it, running one callback on
 * the IO dispatcher and another in the collecting coroutine. asFlow attaches a watcher while the
 * flow is collected and removes it on cancellation; both watch overloads build the same pipeline
 * and differ only in the scope that launches it.
 */
package com.quadatro.core.system.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Perform callback flow and set the text watcher on a TextView
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun TextView.asFlow() = callbackFlow<String> {
    val t = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Blocks the calling thread until the channel accepts the value rather than dropping
            // it.
            this@callbackFlow.trySendBlocking(text.toString())
        }
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    }
    addTextChangedListener(t)
    // Keeps the flow open until the collector cancels, then detaches this watcher.
    awaitClose { removeTextChangedListener(t) }
}

fun TextView.watch(
    skipInit: Boolean = false,
    backgroundAction: (t: String) -> Unit = {},
    action: (t: String) -> Unit,
) {
    viewCoroutineScope()
        .launch {
            // The flow emits only on changes, so drop(1) discards the first edit rather than the
            // existing text. The first flowOn puts watcher registration on Main, and the second
            // moves map to IO.
            asFlow()
                .let { if (skipInit) it.drop(1) else it }
                .flowOn(Dispatchers.Main)
                .map {
                    backgroundAction(it)
                    it
                }
                .flowOn(Dispatchers.IO)
                .collectAndTrace {
                    action(it)
                }
        }
}

fun TextView.watch(
    lifecycleOwner: LifecycleOwner,
    skipInit: Boolean = false,
    backgroundAction: (t: String) -> Unit = {},
    action: (t: String) -> Unit,
) {
    lifecycleOwner.lifecycleScope.launch {
        // Each stop cancels collection and removes the watcher, and each start attaches a new one,
        // so skipInit drops one edit per start.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            asFlow()
                .let { if (skipInit) it.drop(1) else it }
                .flowOn(Dispatchers.Main)
                .map {
                    backgroundAction(it)
                    it
                }
                .flowOn(Dispatchers.IO)
                .collectAndTrace {
                    action(it)
                }
        }
    }
}
