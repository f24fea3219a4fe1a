/*
 * Toggles visibility, throttles clicks, and turns a TextView's edits into a Flow of strings.
 * afterTextFlow keeps a TextWatcher registered while its collector runs and removes it when
 * collection ends. watchText and watchTextIn collect that flow, skip repeated texts, and run the
 * block for each new text. They can stop after the first failure.
 */
package com.quadatro.core.system.extensions

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import scope.ScopedOwner
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

// Emits the current text after every change of the view
private fun TextView.afterTextFlow(): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // trySend does not suspend, so the watcher never blocks the UI thread. A value is
            // dropped if the channel buffer is full.
            trySend(s?.toString().orEmpty())
        }
    }
    addTextChangedListener(watcher)
    // awaitClose holds the flow open until the collector finishes or is cancelled, and only then
    // unregisters the watcher.
    awaitClose { removeTextChangedListener(watcher) }
}

internal fun View.hide() {
    visibility = View.GONE
}

internal fun View.show() {
    visibility = View.VISIBLE
}

@SuppressLint("CheckResult")
internal fun setDebouncedClickListener(view: View, block: () -> Unit) {
    // The first click passes and further clicks within 1000 ms are dropped. For example, taps at
    // 0, 400 and 1200 ms run the block at 0 and 1200.
    RxView.clicks(view)
        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .subscribe { block() }
}

// Once the block has failed, watching stops when turnOffOnError is set
internal fun TextView.watchText(
    scope: CoroutineScope,
    turnOffOnError: Boolean = false,
    onError: (Throwable) -> Unit = {},
    block: (String) -> Unit,
) {
    scope.launch {
        var failed = false
        // takeWhile reads failed on the next emission, so after a failure with turnOffOnError the
        // flow ends at the following text change, which unregisters the watcher.
        this@watchText.afterTextFlow()
            .distinctUntilChanged()
            .takeWhile { !failed }
            .collect {
                // A throwing block is caught and reported to onError instead of ending the
                // collection, unless turnOffOnError asks for that.
                runCatching { block(it) }.onFailure { error ->
                    onError(error)
                    failed = turnOffOnError
                }
            }
    }
}

internal fun TextView.watchTextIn(owner: ScopedOwner, turnOffOnError: Boolean = false, onError: (Throwable) -> Unit = {}, block: (String) -> Unit) {
    // Runs the same pipeline as watchText, but the collecting job is started through the owner's
    // doScopedJob rather than a given scope.
    owner.doScopedJob(owner) {
        var failed = false
        this@watchTextIn.afterTextFlow()
            .distinctUntilChanged()
            .takeWhile { !failed }
            .collect {
                runCatching { block(it) }.onFailure { error ->
                    onError(error)
                    failed = turnOffOnError
                }
            }
    }
}
