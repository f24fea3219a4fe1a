/*
 * Provides coroutine helpers that bridge LiveData and views into flows and scopes, and collect,
 * retry or run code while reporting failures. Every error path in collectAndTrace and
 * runCatchingAndTraceKtx sends non-cancellation errors to CrashReporter, and collectAndTrace also
 * logs them to Tracker, so callers get results or callbacks instead of exceptions.
 */
package com.quadatro.core.system.extensions

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import crash.CrashReporter
import com.test.viewtracker.api.Tracker
import com.test.viewtracker.internal.model.NonFatalException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retryWhen
import strings.StringDecoder

/**
 * Each collector registers its own observer, and awaitClose removes it when collection ends, so an
 * observer does not outlive its collector.
 */
fun <T> LiveData<T>.asFlow(): Flow<T> = callbackFlow {
	val observer = Observer<T> { trySend(it) }
	observeForever(observer)
	awaitClose {
		removeObserver(observer)
	}
}.flowOn(Dispatchers.Main.immediate)

/**
 * Used as default callbacks so that callers pass only the ones they need.
 */
val onNextSuspendStub: suspend (Any?) -> Unit = {}
val onErrorSuspendStub: suspend (Throwable) -> Unit = {}
val onCompleteSuspendStub: suspend () -> Unit = {}

suspend fun <T> Flow<T>.collectAndTrace(
	needCatchFlow: Boolean = true,
	onError: suspend (Throwable) -> Unit = onErrorSuspendStub,
	onComplete: suspend () -> Unit = onCompleteSuspendStub,
	onNext: suspend (T) -> Unit = onNextSuspendStub,
) {

	// Upstream cancellation goes only to onError, while any other upstream error is logged with
	// its stack trace first.
	val f = catch { e ->
		if (e is CancellationException) {
			onError(e)
			return@catch
		}
		val sw = StringWriter()
		val pw = PrintWriter(sw)
		e.printStackTrace(pw)
		Tracker.logEvent(NonFatalException(e.message ?: StringDecoder.decode(-312337291996111L), sw.toString()))
		CrashReporter.getInstance().recordException(e)
		e.printStackTrace()
		onError(e)
	}.onCompletion { exception: Throwable? ->
		if (exception != null) {
			if (exception !is CancellationException) {
				Tracker.logEvent(NonFatalException(exception.message ?: StringDecoder.decode(-312552040360911L), exception.stackTraceToString()))
				CrashReporter.getInstance().recordException(exception)
				exception.printStackTrace()
				onError(exception)
			}
			return@onCompletion
		}
		// onComplete runs only after a normal finish, and its own exception is recorded rather
		// than rethrown.
		try {
			onComplete()
		} catch (e: Exception) {
			Tracker.logEvent(NonFatalException(e.message ?: StringDecoder.decode(-312547745393615L), e.stackTraceToString()))
			CrashReporter.getInstance().recordException(e)
			e.printStackTrace()
		}
	}
	// With collectLatest, a new value cancels an onNext still running. With collect, values are
	// handled one at a time in order.
	if (needCatchFlow) {
		f.collectLatest {
			try {
				onNext(it)
			} catch (e: Exception) {
				Tracker.logEvent(NonFatalException(e.message ?: StringDecoder.decode(-312762493758415L), e.stackTraceToString()))
				e.printStackTrace()
				CrashReporter.getInstance().recordException(e)
			}
		}
	} else {
		f.collect {
			try {
				onNext(it)
			} catch (e: Exception) {
				Tracker.logEvent(NonFatalException(e.message ?: StringDecoder.decode(-312972947155919L), e.stackTraceToString()))
				e.printStackTrace()
				CrashReporter.getInstance().recordException(e)
			}
		}
	}
}

fun View.viewCoroutineScope(): CoroutineScope {
	// SupervisorJob keeps one failing child from cancelling its siblings. Each call builds a new
	// scope and a new listener.
	val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
	addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
		override fun onViewAttachedToWindow(p0: View) {
		}

		// The scope is cancelled on the first detach, and the listener removes itself so it runs
		// once.
		override fun onViewDetachedFromWindow(p0: View) {
			removeOnAttachStateChangeListener(this)
			val exception = Exception(StringDecoder.decode(-313183400553423L))
			scope.cancel(CancellationException(exception.toString()).apply {
				initCause(exception)
			})
		}
	})
	return scope
}

// Retries only on network timeouts and unresolved hosts, waiting 500 ms before each decision.
fun <T : Any> Flow<T>.retryOnTimeout(maxAttempts: Int?): Flow<T> =
	retryWhen { cause, attempt ->
		delay(500)
		// attempt starts at 0, so maxAttempts = 2 allows retries at attempts 0 and 1 and stops at
		// 2. The 500 ms delay runs even when giving up.
		if (maxAttempts != null && attempt >= maxAttempts) {
			false
		} else {
			cause.printStackTrace()
			cause is SocketTimeoutException || cause is UnknownHostException
		}
	}

suspend inline fun <R> runCatchingAndTraceKtx(
	block: suspend () -> R,
): Result<R> {
	try {
		return Result.success(block())
	} catch (e: Throwable) {
		// Cancellation is not recorded, but like any other throwable it comes back as
		// Result.failure.
		if (e !is CancellationException) {
			CrashReporter.getInstance().recordException(e)
			e.printStackTrace()
		}
		return Result.failure(e)
	}
}
