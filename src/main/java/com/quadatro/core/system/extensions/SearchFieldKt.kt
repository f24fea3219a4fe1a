package com.quadatro.core.system.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Watches the field: after each change the new text goes to onChangeValidatorInput, then to
 * onChange. isRequired tells that the screen needs the field filled.
 */
fun EditText.setupEditText(
    isRequired: Boolean = false,
    onChangeValidatorInput: (String) -> Unit = {},
    onChange: (String) -> Unit = {}
) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            onChangeValidatorInput(text)
            onChange(text)
        }
    })
}

/** Work on the io scheduler, result on the main thread. */
fun Completable.applyCompletableSchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
