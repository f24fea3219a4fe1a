/*
 * Helpers to show, hide and fade views, throttle clicks, show a toast, log, and emit a counting
 * ticker flow; fadeOut finishes through hide and fadeIn goes through show.
 */
package com.quadatro.orgovik.system.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import io.reactivex.internal.functions.Functions
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

fun View.hide() {
    visibility = View.GONE
}

fun Any?.traceLog(
    tag: String? = null,
    message: (() -> String?)? = null
) {
    // The message is evaluated but not printed.
    (message?.invoke() ?: this).toString()
}

fun Any?.debugLog(
    level: String? = null,
    message: (() -> String?)? = null
) {
    // The message is evaluated but not printed.
    (message?.invoke() ?: this).toString()
}

fun Any?.logWarning(
    tag: String? = null,
    message: (() -> String?)? = null
) {
    // Without a tag, the receiver's simple class name is used as the tag, or the text "null" for a
    // null receiver; the message falls back to the receiver's own toString.
    Log.w((tag ?: this?.javaClass?.simpleName).toString(), (message?.invoke() ?: this).toString())
}

@SuppressLint("CheckResult")
fun View.setDebouncedClickListener(onClick: () -> Unit) {
    // The first click passes and any others within the next second are dropped, so clicks at 0,
    // 400 and 1200 ms run onClick twice; the returned subscription is not kept, so it cannot be
    // cancelled from here.
    RxView.clicks(this)
        .throttleFirst(1000, TimeUnit.MILLISECONDS)
        .subscribe({
            onClick.invoke()
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
}

fun View.show() {
    visibility = View.VISIBLE
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun View.fadeOut() {
    // Fades linearly from alpha 1 to 0 over 300 ms, then sets the view gone; a view that is
    // already gone is left as it is.
    if (visibility == View.GONE) return
    alpha = 1.0f
    animate()
        .setInterpolator(LinearInterpolator())
        .setDuration(300)
        .alpha(0f)
        .withEndAction { hide() }
        .start()
}

fun View.fadeIn(endAlpha: Float = 1.0f) {
    // A visible view only snaps to endAlpha; a gone or invisible one starts at alpha 0, is made
    // visible and fades in over 300 ms.
    if (visibility == View.VISIBLE)
        this.alpha = endAlpha
    else {
        this.alpha = 0f
        show()
        animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(300)
            .alpha(endAlpha)
            .withEndAction { alpha = endAlpha }
            .start()
    }
}

/**
 * Returns a flow that emits an increasing index every [intervalMs],
 * starting after [initialDelayMs].
 */
fun tickerFlowIndexed(intervalMs: Long, initialDelayMs: Long = 0): Flow<Long> = flow {
    if (initialDelayMs > 0) delay(initialDelayMs)
    var index = 0L
    // Emits 0, 1, 2 and so on with intervalMs after each emit until the collecting coroutine is
    // cancelled, so an initial delay of 500 and an interval of 1000 give values at about 500, 1500
    // and 2500 ms.
    while (currentCoroutineContext().isActive) {
        emit(index++)
        delay(intervalMs)
    }
}

fun pickLabel(
    showTime: Boolean,
): String {
    return strings.StringDecoder.decode(if (showTime) -2037715849112527L else -2037728734014415L)
}
