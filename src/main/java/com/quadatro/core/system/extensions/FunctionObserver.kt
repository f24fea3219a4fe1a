/*
 * Turns a plain lambda into an androidx Observer that passes each value on unchanged.
 */
package com.quadatro.core.system.extensions

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val callback: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        callback.invoke(value)
    }
}
