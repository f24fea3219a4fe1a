package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.widget.TextView
import io.reactivex.disposables.Disposable

/**
 * The tree search as the location tree calls it: afterDelay skips the field's current text,
 * customAttach receives the subscription, onValueChanged sees each text off the main thread and
 * onCallback runs after it on the main thread.
 */
internal fun TextView.afterTextChangedRx(
    afterDelay: Boolean,
    customAttach: (Disposable) -> Unit,
    onValueChanged: (String) -> Unit,
    onCallback: String.() -> Unit
) = com.quadatro.orgovik.system.extensions.afterTextChangedRx(this, afterDelay, customAttach, onValueChanged, onCallback)
