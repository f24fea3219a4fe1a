/*
 * Gives RxJava sources a shared threading setup and subscribe helpers that report failures instead
 * of letting them escape. The applySchedulers functions run upstream work on the IO or computation
 * scheduler and deliver results on the Android main thread. The subscribe...AndTrace helpers log
 * every error except CancellationException to Tracker as a NonFatalException with its printed
 * stack trace, then forward it to the caller. They also catch exceptions thrown by the caller's
 * success, next or complete callbacks, logging them and reporting them to CrashReporter. The
 * liveData helpers adapt LiveData into an Observable tied to a lifecycle owner.
 */
package com.quadatro.orgovik.system.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import crash.CrashReporter
import com.test.viewtracker.api.Tracker
import com.test.viewtracker.internal.model.NonFatalException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.CancellationException

/**
 * No-op defaults for the subscribe helpers, so a caller passes only the callbacks it needs.
 * onNextStub takes Any, so it fits both onSuccess and onNext for any non-null T.
 */
val onNextStub = { _:Any -> }
val onErrorStub = { _: Throwable -> }
val onCompleteStub = { }

/**
 * Wraps this Completable directly in RxJava's internal subscribe-on and observe-on operators.
 * Upstream work therefore runs on the IO scheduler, and completion or error arrives on the Android
 * main thread.
 */
fun Completable.applySchedulersCompletable():Completable {
    return this.let {
        CompletableSubscribeOn(this, Schedulers.io())
            .let { CompletableObserveOn(it, AndroidSchedulers.mainThread()) }
    }
}

fun <T> Flowable<T>.applySchedulersFlowable():Flowable<T> {
    return this.let {
        subscribeOn(Schedulers.io())
            .let { it.observeOn(AndroidSchedulers.mainThread()) }
    }
}

fun <T> Observable<T>.applySchedulersObservable():Observable<T> {
    return this.let {
        subscribeOn(Schedulers.io())
            .let { it.observeOn(AndroidSchedulers.mainThread()) }
    }
}

fun <T> Single<T>.applySchedulersSingle():Single<T> {
    return this.let {
        subscribeOn(Schedulers.io())
            .let { it.observeOn(AndroidSchedulers.mainThread()) }
    }
}

/**
 * Same pairing as applySchedulersSingle, but subscription happens on the computation scheduler,
 * whose thread pool is sized to the processor count.
 */
fun <T> Single<T>.applyComputationSchedulersSingle():Single<T> {
    return this.let {
        subscribeOn(Schedulers.computation())
            .let { it.observeOn(AndroidSchedulers.mainThread()) }
    }
}

fun Completable.subscribeCompletableAndTrace(
    onError:(Throwable)->Unit = onErrorStub,
    onComplete:()->Unit = onCompleteStub
):Disposable {
    return this.subscribeBy(
        onError = {
            if (it is CancellationException) { onError.invoke(it) }
            else {
                // A CancellationException goes straight to onError without being logged. Any other
                // error has its stack trace rendered into a string so it can travel inside the
                // NonFatalException event.
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                it.printStackTrace(pw)
                val stacktrace = sw.toString()
                // When the throwable has no message, a fixed decoded text is logged in its place.
                Tracker.logEvent(NonFatalException(it.message?:strings.StringDecoder.decode(-2035293487557583L),stacktrace))
                it.printStackTrace()
                onError.invoke(it)
            }
        },
        onComplete = {
            try {
                // An Exception thrown by the caller's onComplete is caught, logged and reported,
                // so it does not escape into RxJava's global error handler. Throwables that are
                // not Exceptions are not caught.
                onComplete.invoke()
            } catch (e: Exception) {
                Tracker.logEvent(NonFatalException(e.message?:strings.StringDecoder.decode(-2037501100747727L),e.stackTraceToString()))
                CrashReporter.getInstance().report(e)
            }
        }
    )
}

fun <T : Any> Single<T>.subscribeSingleAndTrace(
    onError:(Throwable)->Unit = onErrorStub,
    onSuccess:(T)->Unit = onNextStub
): Disposable {
    return this.subscribeBy(
        onError = {
            if (it is CancellationException) { onError.invoke(it) }
            else {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                it.printStackTrace(pw)
                val stacktrace = sw.toString()
                Tracker.logEvent(NonFatalException(it.message?:strings.StringDecoder.decode(-2037492510813135L),stacktrace))
                it.printStackTrace()
                onError.invoke(it)
            }
        },
        onSuccess = {
            try {
                // A failing onSuccess is handled the same way as onComplete in the Completable
                // helper.
                onSuccess.invoke(it)
            } catch (e: Exception) {
                Tracker.logEvent(NonFatalException(e.message?:strings.StringDecoder.decode(-2037758798785487L),e.stackTraceToString()))
                CrashReporter.getInstance().report(e)
            }
        }
    )
}

fun <T : Any> Observable<T>.subscribeObservableAndTrace(
    onError:(Throwable)->Unit = onErrorStub,
    onComplete:()->Unit = onCompleteStub,
    onNext:(T)->Unit = onNextStub
): Disposable {
    return this.subscribeBy(
        onError = {
            if (it is CancellationException) { onError.invoke(it) }
            else {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                it.printStackTrace(pw)
                val stacktrace = sw.toString()
                Tracker.logEvent(NonFatalException(it.message?:strings.StringDecoder.decode(-2033334982470607L),stacktrace))
                it.printStackTrace()
                onError.invoke(it)
            }
        },
        onComplete = {
            try {
                onComplete.invoke()
            } catch (e: Exception) {
                Tracker.logEvent(NonFatalException(e.message?:strings.StringDecoder.decode(-2037496805780431L),e.stackTraceToString()))
                CrashReporter.getInstance().report(e)
            }
        },
        onNext = {
            try {
                // Each onNext call is guarded on its own, so a throwing item is logged and
                // reported while the subscription stays active and later items are still
                // delivered.
                onNext.invoke(it)
            } catch (e: Exception) {
                Tracker.logEvent(NonFatalException(e.message?:strings.StringDecoder.decode(-2034511803509711L),e.stackTraceToString()))
                CrashReporter.getInstance().report(e)
            }
        }
    )
}

fun <T : Any> Flowable<T>.subscribeFlowableAndTrace(
    onError:(Throwable)->Unit = onErrorStub,
    onComplete:()->Unit = onCompleteStub,
    onNext:(T)->Unit = onNextStub
): Disposable {
    return this.subscribeBy(
        onError = {
            if (it is CancellationException) { onError.invoke(it) }
            else {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                it.printStackTrace(pw)
                val stacktrace = sw.toString()
                Tracker.logEvent(NonFatalException(it.message?:strings.StringDecoder.decode(-2029611245824975L),stacktrace))
                it.printStackTrace()
                onError.invoke(it)
            }
        },
        onComplete = {
            try {
                onComplete.invoke()
            } catch (e: Exception) {
                Tracker.logEvent(NonFatalException(e.message?:strings.StringDecoder.decode(-2030650627910607L),e.stackTraceToString()))
                CrashReporter.getInstance().report(e)
            }
        },
        onNext = {
            try {
                onNext.invoke(it)
            } catch (e: Exception) {
                Tracker.logEvent(NonFatalException(e.message?:strings.StringDecoder.decode(-2037402316499919L),e.stackTraceToString()))
                CrashReporter.getInstance().report(e)
                // Unlike the other helpers, this one also prints a failing onNext to standard
                // error.
                e.printStackTrace()
            }
        }
    )
}

/** liveDataToObservable with the lifecycle owner as the first argument, as some screens call it. */
fun <T> liveDataToObservable(owner: androidx.lifecycle.LifecycleOwner, liveData: LiveData<T>): Observable<T> =
    Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(owner, liveData))

/**
 * The fragment is the LifecycleOwner given to LiveDataReactiveStreams.toPublisher, so the LiveData
 * is observed through the fragment's lifecycle. The top-level overload does the same with an
 * explicit owner.
 */
fun <T> Fragment.liveDataToObservable(liveData: LiveData<T>): Observable<T> {
    return liveData
        .let { LiveDataReactiveStreams.toPublisher(this, it) }
        .let { Observable.fromPublisher(it) }
}
