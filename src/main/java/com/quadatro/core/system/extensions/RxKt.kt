/*
 * Provides RxJava 2 helpers that move work to the io scheduler and deliver results on the Android
 * main thread, split long lists into batches for size-limited queries, and subscribe with error
 * tracing. Each subscribeAndTrace overload wraps subscribeBy the same way. A stream error that is
 * not a CancellationException is logged to Tracker as a NonFatalException with its full stack
 * trace, printed, and then passed to the caller's onError. Exceptions thrown by the caller's
 * success, next or complete handlers are caught, sent to Tracker and CrashReporter, and not
 * rethrown. The named wrappers near the end only forward to these overloads.
 */
package com.quadatro.core.system.extensions

import android.util.Log
import com.test.viewtracker.api.Tracker
import com.test.viewtracker.internal.model.NonFatalException
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.subscribeBy
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.map
import strings.StringDecoder

/**
 * No-op handlers used as default arguments; a (Any) -> Unit also fits a (T) -> Unit parameter
 * because function parameter types are contravariant.
 */
val onNextStub: (Any) -> Unit = { }
val onErrorStub: (Throwable) -> Unit = { }
val onCompleteStub: () -> Unit = { }

/**
 * Builds the operator chain directly: subscription runs on Schedulers.io() and completion or error
 * is observed on the main thread, in the same order as the Flowable and Observable helpers below.
 */
fun io.reactivex.Completable.ioToMainCompletable(): io.reactivex.Completable = CompletableObserveOn(
    CompletableSubscribeOn(this, Schedulers.io()),
    AndroidSchedulers.mainThread(),
)

fun <T> io.reactivex.Flowable<T>.ioToMainFlowable(): io.reactivex.Flowable<T> = subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

fun <T> io.reactivex.Observable<T>.ioToMainObservable(): io.reactivex.Observable<T> = subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Splits the list, transforms each chunk, and hands the list of results to combine once; for
 * example, 2000 items with the default 900 give chunks of 900, 900 and 200, so transform runs
 * three times and combine gets three results.
 */
fun <T, R, V> List<T>.mapChunked(
    transform: (List<T>) -> R,
    combine: (List<R>) -> V,
    chunkSize: Int = 900,
): V {
    val mappedList = chunked(chunkSize).map { transform(it) }
    return combine(mappedList)
}

// The first chunk drives the emissions; the remaining chunks are queried once per emission
// so that no single query exceeds the SQL variable limit.
fun <T, E> List<E>.getChunkedByMaxSQLVarCount(
    block: (List<E>) -> Flow<List<T>>
): Flow<List<T>> {

    // An empty receiver has no chunk 0, so block is still called once with an empty list and the
    // returned flow always has a source to emit from.
    val firstFlow = block(this.chunked(990).getOrNull(0) ?: emptyList())

    // On every emission of the first flow, the other chunks are split again and each block flow is
    // collected until it finishes, keeping only its last list; for 2500 ids the chunks hold 990,
    // 990 and 520, and the last two are queried on each emission.
    return firstFlow.map { firstFlowItem ->
        val otherFlowItems = this@getChunkedByMaxSQLVarCount
            .chunked(990)
            .drop(1)
            .flatMap { chunk ->
                block(chunk).lastOrNull() ?: emptyList()
            }
        // The result always starts with the first chunk's rows, followed by the other chunks' rows
        // in chunk order.
        firstFlowItem + otherFlowItems
    }
}

/**
 * Suspending variant that calls block once per 990-element chunk in order and concatenates the
 * lists; unlike the Flow version, an empty receiver calls block zero times and returns an empty
 * list.
 */
suspend inline fun <T, E> List<E>.getChunkedByMaxSQLVarCount(
    block: suspend (List<E>) -> List<T>,
): List<T> = chunked(990).flatMap { block(it) }

fun io.reactivex.Completable.subscribeAndTrace(
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
): Disposable =
    subscribeBy(
        onError = { error ->
            if (error is CancellationException) {
                // Cancellation is passed straight to the caller without being logged to Tracker or
                // printed.
                onError.invoke(error)
            } else {
                // Renders the full stack trace, causes included, into a string so it can be
                // attached to the tracker event.
                val stackTrace = StringWriter().let {
                    error.printStackTrace(PrintWriter(it))
                    it.toString()
                }
                // The decoded text is used as the event message only when the error carries no
                // message.
                Tracker.logEvent(
                    NonFatalException(
                        error.message ?: StringDecoder.decode(-315970834328527L),
                        stackTrace,
                    ),
                )
                // Also prints to standard error; the caller's onError still runs last.
                error.printStackTrace()
                onError.invoke(error)
            }
        },
        onComplete = {
            try {
                // Catches only Exception, so an Error thrown by the handler is not handled here; a
                // caught exception is reported to Tracker and CrashReporter and then swallowed, so
                // the subscriber finishes normally.
                onComplete.invoke()
            } catch (e: Exception) {
                Tracker.logEvent(
                    NonFatalException(
                        e.message ?: StringDecoder.decode(-315975129295823L),
                        e.stackTraceToString(),
                    ),
                )
                crash.CrashReporter.getInstance().recordException(e)
            }
        },
    )

/**
 * Every handler has a no-op default, so callers pass only the ones they need, usually by name.
 */
fun <T : Any> io.reactivex.Observable<T>.subscribeAndTrace(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub,
): Disposable =
    subscribeBy(
        onError = { error ->
            if (error is CancellationException) {
                onError.invoke(error)
            } else {
                val stackTrace = StringWriter().let {
                    error.printStackTrace(PrintWriter(it))
                    it.toString()
                }
                Tracker.logEvent(
                    NonFatalException(
                        error.message ?: StringDecoder.decode(-316065323609039L),
                        stackTrace,
                    ),
                )
                error.printStackTrace()
                onError.invoke(error)
            }
        },
        onComplete = {
            try {
                onComplete.invoke()
            } catch (e: Exception) {
                Tracker.logEvent(
                    NonFatalException(
                        e.message ?: StringDecoder.decode(-316069618576335L),
                        e.stackTraceToString(),
                    ),
                )
                crash.CrashReporter.getInstance().recordException(e)
            }
        },
        onNext = { res ->
            try {
                // Because the exception is swallowed inside onNext, the stream is not terminated
                // and later items are still delivered to onNext.
                onNext.invoke(res)
            } catch (e: Exception) {
                Tracker.logEvent(
                    NonFatalException(
                        e.message ?: StringDecoder.decode(-316086798445519L),
                        e.stackTraceToString(),
                    ),
                )
                crash.CrashReporter.getInstance().recordException(e)
            }
        },
    )

/**
 * Unlike the Observable and Flowable overloads, both handlers here are required;
 * subscribeAndTraceSingle adds a default for onError.
 */
fun <T : Any> io.reactivex.Single<T>.subscribeAndTrace(
    onError: (Throwable) -> Unit,
    onSuccess: (T) -> Unit,
): Disposable =
    subscribeBy(
        onError = { error ->
            if (error is CancellationException) {
                onError.invoke(error)
            } else {
                val stackTrace = StringWriter().let {
                    error.printStackTrace(PrintWriter(it))
                    it.toString()
                }
                Tracker.logEvent(
                    NonFatalException(
                        error.message ?: StringDecoder.decode(-315846280276943L),
                        stackTrace,
                    ),
                )
                error.printStackTrace()
                onError.invoke(error)
            }
        },
        onSuccess = { res ->
            try {
                // A failure in onSuccess is reported, not rethrown, and onError is not called for
                // it.
                onSuccess.invoke(res)
            } catch (e: Exception) {
                Tracker.logEvent(
                    NonFatalException(
                        e.message ?: StringDecoder.decode(-315880640015311L),
                        e.stackTraceToString(),
                    ),
                )
                crash.CrashReporter.getInstance().recordException(e)
            }
        },
    )

/**
 * Same handling as the Observable overload: errors are traced before onError, and handler
 * exceptions are reported and swallowed.
 */
fun <T : Any> io.reactivex.Flowable<T>.subscribeAndTrace(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub,
): Disposable =
    subscribeBy(
        onError = { error ->
            if (error is CancellationException) {
                onError.invoke(error)
            } else {
                val stackTrace = StringWriter().let {
                    error.printStackTrace(PrintWriter(it))
                    it.toString()
                }
                Tracker.logEvent(
                    NonFatalException(
                        error.message ?: StringDecoder.decode(-316176992758735L),
                        stackTrace,
                    ),
                )
                error.printStackTrace()
                onError.invoke(error)
            }
        },
        onComplete = {
            try {
                onComplete.invoke()
            } catch (e: Exception) {
                Tracker.logEvent(
                    NonFatalException(
                        e.message ?: StringDecoder.decode(-316181287726031L),
                        e.stackTraceToString(),
                    ),
                )
                crash.CrashReporter.getInstance().recordException(e)
            }
        },
        onNext = { res ->
            try {
                onNext.invoke(res)
            } catch (e: Exception) {
                Tracker.logEvent(
                    NonFatalException(
                        e.message ?: StringDecoder.decode(-315863460146127L),
                        e.stackTraceToString(),
                    ),
                )
                crash.CrashReporter.getInstance().recordException(e)
            }
        },
    )

// The subscribeAndTrace overloads of RxKt.kt under the names the screens call them by.

fun <T : Any> io.reactivex.Observable<T>.subscribeAndTraceObservable(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub,
): Disposable = subscribeAndTrace(onError, onComplete, onNext)

/**
 * Identical in signature and behaviour to subscribeAndTraceObservable; both resolve to the
 * Observable overload above.
 */
fun <T : Any> io.reactivex.Observable<T>.subscribeAndTraceObservableWithDefaults(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub,
): Disposable = subscribeAndTrace(onError, onComplete, onNext)

/**
 * Passing onError and onSuccess positionally selects the Single overload, which has no defaults of
 * its own.
 */
fun <T : Any> io.reactivex.Single<T>.subscribeAndTraceSingle(
    onError: (Throwable) -> Unit = onErrorStub,
    onSuccess: (T) -> Unit,
): Disposable = subscribeAndTrace(onError, onSuccess)

fun <T : Any> io.reactivex.Flowable<T>.subscribeAndTraceFlowable(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub,
): Disposable = subscribeAndTrace(onError, onComplete, onNext)

/** Debug log under the receiver's class name. */
fun Any.log(message: () -> String) {
    // The message lambda is evaluated on every call, before Log.d decides whether to print.
    Log.d(javaClass.simpleName, message())
}
