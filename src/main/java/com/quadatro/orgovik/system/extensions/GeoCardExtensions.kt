package com.quadatro.orgovik.system.extensions

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** debugLog under the name the tree screens call it by. */
fun Any?.trace(message: () -> String?) = debugLog(null, message)

/** The text with [suffix] appended in [color] (bold when [bold]): the required-field mark of a label. */
fun CharSequence.highlight(color: Int, bold: Boolean, suffix: String): CharSequence =
    SpannableStringBuilder(this).also { text ->
        val start = text.length
        text.append(suffix)
        text.setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) text.setSpan(StyleSpan(Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/** Ends the work when [view] is detached. */
fun Completable.attachTo(view: View): Completable = bindToLifecycle(view)

/** Subscribes with [onSuccess]; an error is traced as by subscribeMaybeAndTrace. */
fun <T : Any> Maybe<T>.subscribeMaybe(onSuccess: (T) -> Unit): Disposable = subscribeMaybeAndTrace(onSuccess = onSuccess)

fun <T : Any> Single<T>.subscribeMaybe(onSuccess: (T) -> Unit): Disposable = subscribeMaybeAndTrace(onSuccess = onSuccess)
