package com.quadatro.orgovik.system.extensions

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/** A list dialog with one choice: [onSelected] gets the dialog and the chosen index. */
fun Context.showSingleChoiceDialog(
    title: String,
    items: List<String>,
    checked: Int,
    onSelected: (DialogInterface, Int) -> Unit,
): AlertDialog = AlertDialog.Builder(this)
    .setTitle(title)
    .setSingleChoiceItems(items.toTypedArray(), checked) { dialog, which -> onSelected(dialog, which) }
    .show()

/** Subscribes with [onComplete]; an error goes to [onError] and is traced as by subscribeCompletableAndTrace. */
fun Completable.subscribeAndTraceNoResult(onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable =
    subscribeCompletableAndTrace(onError, onComplete)

/** debugLog under the name the geo point repository calls it by. */
fun Any?.logText(message: () -> String?) = debugLog(null, message)
