/*
 * Streams a TextView's text after each edit: every subscription attaches its own TextWatcher,
 * which passes the new text on until disposal detaches it.
 */
package textwatch

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import reactive.observable.ValueObservable
import io.reactivex.Observer
import app.rx.disposable.MainThreadDisposable

/**
 * An observable of text changes on a [TextView].
 *
 * The current text value is emitted to observers as the initial value.
 */
class TextViewTextObservable(
  val view: TextView
) : ValueObservable<CharSequence>() {

  override fun emitValue(observer: Observer<in CharSequence>) {
    val listener = Listener(view, observer)
    // onSubscribe runs before addTextChangedListener, so an observer that disposes at once never
    // receives an edit.
    observer.onSubscribe(listener)
    view.addTextChangedListener(listener)
  }

  override fun currentValue(): CharSequence = view.text

  class Listener(
    val view: TextView,
    val observer: Observer<in CharSequence>
  ) : MainThreadDisposable(), TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      // Only onTextChanged forwards; the before and after callbacks do nothing, so each edit emits
      // once.
      if (!isDisposed) observer.onNext(s)
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun onDisposed() {
      // Detaching lets the view drop its reference to this listener and so to the observer.
      view.removeTextChangedListener(this)
    }
  }
}
