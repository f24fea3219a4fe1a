/*
 * Gives the screens short names for RxJava scheduling, lifecycle binding and tracked subscription.
 * The scheduler helpers run work on the io or computation pool and deliver results on the Android
 * main thread. The binding helpers all rely on rxlifecycle's bindToLifecycle(view), which ends the
 * stream once the view is detached. The tracked subscribers keep error and crash reporting in one
 * place: subscribeMaybeAndTrace handles a Maybe here, and the other forms hand off to
 * subscribeSingleAndTrace, subscribeObservableAndTrace, subscribeFlowableAndTrace or
 * subscribeCompletableAndTrace. The subscribeBy forms skip that tracking.
 */
package com.quadatro.orgovik.system.extensions

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.test.viewtracker.api.Tracker
import com.test.viewtracker.internal.model.NonFatalException
import crash.CrashReporter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CancellationException
import io.reactivex.rxkotlin.subscribeBy as rxSubscribeBy

// The short forms the screens call: schedulers, binding a stream to a view, subscribing with
// tracking (the subscribe*AndTrace functions of RxKt.kt), and view visibility.

fun <T> Maybe<T>.applySchedulersMaybe(): Maybe<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
/**
 * These "Maybe"-named forms keep the receiver's own type and only pass the call on to that type's
 * helper. That way one name works on any kind of stream.
 */
fun <T> Single<T>.applySchedulersMaybe(): Single<T> = applySchedulersSingle()
fun <T> Observable<T>.applySchedulersMaybe(): Observable<T> = applySchedulersObservable()
fun <T> Flowable<T>.applySchedulersMaybe(): Flowable<T> = applySchedulersFlowable()
fun <T> Flowable<T>.applySchedulersSingle(): Flowable<T> = applySchedulersFlowable()

/**
 * observeOn is applied last, so every operator added after this call, and every subscriber
 * callback, runs on the main thread.
 */
fun <T> Maybe<T>.applyComputationSchedulersMaybe(): Maybe<T> =
    subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
fun <T> Single<T>.applyComputationSchedulersMaybe(): Single<T> = applyComputationSchedulersSingle()
fun <T> Observable<T>.applyComputationSchedulersMaybe(): Observable<T> =
    subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
fun <T> Flowable<T>.applyComputationSchedulersMaybe(): Flowable<T> =
    subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())

fun Completable.applySchedulers(): Completable = applySchedulersCompletable()
fun <T> Single<T>.applySchedulers(): Single<T> = applySchedulersSingle()
fun <T> Observable<T>.applySchedulers(): Observable<T> = applySchedulersObservable()
fun <T> Flowable<T>.applyFlowableSchedulers(): Flowable<T> = applySchedulersFlowable()

/** The stream ends when [view] is detached from its window (Single and Maybe: RequestsTasksExtensions.kt). */
fun <T> Observable<T>.applyInsets(view: View): Observable<T> = bindToLifecycle(view)
fun <T> Flowable<T>.applyInsets(view: View): Flowable<T> = bindToLifecycle(view)

/**
 * For a Single or Maybe, rxlifecycle signals the detach as an error, a CancellationException, not
 * as silent completion. subscribeMaybeAndTrace expects this and does not track that error.
 */
fun <T> Single<T>.takeUntilView(view: View): Single<T> = bindToLifecycle(view)
fun <T> Maybe<T>.takeUntilView(view: View): Maybe<T> = bindToLifecycle(view)
fun <T> Observable<T>.takeUntilView(view: View): Observable<T> = bindToLifecycle(view)
fun <T> Flowable<T>.takeUntilView(view: View): Flowable<T> = bindToLifecycle(view)

fun Completable.bindToView(view: View): Completable = bindToLifecycle(view)
fun <T> Single<T>.bindToView(view: View): Single<T> = bindToLifecycle(view)
fun <T> Maybe<T>.bindToView(view: View): Maybe<T> = bindToLifecycle(view)
fun <T> Observable<T>.bindToView(view: View): Observable<T> = bindToLifecycle(view)
fun <T> Flowable<T>.bindToView(view: View): Flowable<T> = bindToLifecycle(view)

/** Like subscribeSingleAndTrace, for a Maybe: completing empty calls neither callback. */
fun <T : Any> Maybe<T>.subscribeMaybeAndTrace(
    onError: (Throwable) -> Unit = onErrorStub,
    onSuccess: (T) -> Unit = onNextStub
): Disposable = rxSubscribeBy(
    onError = {
        if (it !is CancellationException) {
            // CancellationException is skipped because it comes from a detach-bound stream. Any
            // other error is tracked with its message, or its class name when the message is null,
            // and the full stack trace. onError is still called for every error, including
            // cancellations.
            Tracker.logEvent(NonFatalException(it.message ?: it.javaClass.name, it.stackTraceToString()))
            it.printStackTrace()
        }
        onError(it)
    },
    onSuccess = {
        try {
            // The handler runs inside try so that an exception it throws never gets back into
            // RxJava. Only Exception is caught; an Error still propagates.
            onSuccess(it)
        } catch (e: Exception) {
            // The caught exception is tracked and reported to the crash reporter but is not
            // rethrown. The subscription simply ends, and onError is never called for it.
            Tracker.logEvent(NonFatalException(e.message ?: e.javaClass.name, e.stackTraceToString()))
            CrashReporter.getInstance().report(e)
        }
    }
)

/**
 * For a Single, this shared name passes straight to subscribeSingleAndTrace. That call decides
 * whether failures inside onSuccess are caught.
 */
fun <T : Any> Single<T>.subscribeMaybeAndTrace(onError: (Throwable) -> Unit = onErrorStub, onSuccess: (T) -> Unit = onNextStub): Disposable =
    subscribeSingleAndTrace(onError, onSuccess)

fun <T : Any> Single<T>.subscribeSingle(onError: (Throwable) -> Unit = onErrorStub, onSuccess: (T) -> Unit = onNextStub): Disposable =
    subscribeSingleAndTrace(onError, onSuccess)

fun <T : Any> Observable<T>.subscribeObservable(onError: (Throwable) -> Unit = onErrorStub, onNext: (T) -> Unit = onNextStub): Disposable =
    subscribeObservableAndTrace(onError, onNext = onNext)

fun <T : Any> Flowable<T>.subscribeFlowable(onError: (Throwable) -> Unit = onErrorStub, onNext: (T) -> Unit = onNextStub): Disposable =
    subscribeFlowableAndTrace(onError, onNext = onNext)

fun Completable.subscribeCompletable(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = onCompleteStub): Disposable =
    subscribeCompletableAndTrace(onError, onComplete)

/**
 * This is the same as subscribeCompletable under a different name. Both pass to
 * subscribeCompletableAndTrace.
 */
fun Completable.subscribeAndTrace(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = onCompleteStub): Disposable =
    subscribeCompletableAndTrace(onError, onComplete)
// The streams never emit null, so these also take sources typed with a nullable element (a
// Function3<Any?, ...> combiner gives one); each value is handed on as the element type.
@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.subscribeAndTrace(onError: (Throwable) -> Unit = onErrorStub, onSuccess: (T) -> Unit = {}): Disposable =
    (this as Single<Any>).subscribeSingleAndTrace(onError) { onSuccess(it as T) }
@Suppress("UNCHECKED_CAST")
fun <T> Maybe<T>.subscribeAndTrace(onError: (Throwable) -> Unit = onErrorStub, onSuccess: (T) -> Unit = {}): Disposable =
    (this as Maybe<Any>).subscribeMaybeAndTrace(onError) { onSuccess(it as T) }
@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.subscribeAndTrace(onError: (Throwable) -> Unit = onErrorStub, onNext: (T) -> Unit = {}): Disposable =
    (this as Observable<Any>).subscribeObservableAndTrace(onError, onNext = { onNext(it as T) })
@Suppress("UNCHECKED_CAST")
fun <T> Flowable<T>.subscribeAndTrace(onError: (Throwable) -> Unit = onErrorStub, onNext: (T) -> Unit = {}): Disposable =
    (this as Flowable<Any>).subscribeFlowableAndTrace(onError, onNext = { onNext(it as T) })

/**
 * These forms go directly to rxkotlin's subscribeBy. Nothing here tracks errors or guards the
 * callbacks, so an exception thrown in onSuccess or onNext goes to RxJava's own error handling.
 */
fun Completable.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = onCompleteStub): Disposable =
    rxSubscribeBy(onError, onComplete)
fun <T : Any> Single<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onSuccess: (T) -> Unit = onNextStub): Disposable =
    rxSubscribeBy(onError, onSuccess)
/**
 * onComplete is passed as a no-op, so a Maybe that completes empty calls neither callback.
 */
fun <T : Any> Maybe<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onSuccess: (T) -> Unit = onNextStub): Disposable =
    rxSubscribeBy(onError, onComplete = {}, onSuccess = onSuccess)
fun <T : Any> Observable<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onNext: (T) -> Unit = onNextStub): Disposable =
    rxSubscribeBy(onError, onNext = onNext)
fun <T : Any> Flowable<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onNext: (T) -> Unit = onNextStub): Disposable =
    rxSubscribeBy(onError, onNext = onNext)

/** Debug log under the receiver's class name. */
fun <T> T.logDebug(message: () -> String) {
    // The message lambda is evaluated on every call, whatever the log level. A null receiver logs
    // under the tag "null".
    Log.d((this as Any?)?.javaClass?.simpleName ?: "null", message())
}

/**
 * GONE takes the view out of layout, so its space closes up; visible() and show2() put it back.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * This has the same effect as visible(); show2(view) in the card view package calls it.
 */
fun View.show2() {
    visibility = View.VISIBLE
}

/**
 * The arguments are passed by position, and the subtitle defaults to empty. For example,
 * showSneak("Saved") shows a short success sneak for 1000 with no subtitle.
 */
fun Fragment.showSneak(
    title: String,
    subtitle: String = "",
    long: Boolean = false,
    duration: Int = 1000,
    type: SneakType = SneakType.SUCCESS
) = showSneakOnFragment(this, title, subtitle, long, duration, type)
