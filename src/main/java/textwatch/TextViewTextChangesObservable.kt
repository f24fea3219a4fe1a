/*
 * Turns edits on a TextView into a stream of change events. Each subscription attaches its own
 * TextWatcher, which forwards the onTextChanged arguments as an event until disposal removes it.
 * currentValue builds a starting event from the whole current text with all offsets zero.
 */
package textwatch

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import reactive.observable.ValueObservable
import io.reactivex.Observer
import app.rx.disposable.MainThreadDisposable

class TextViewTextChangesObservable(
  val view: TextView
) : ValueObservable<TextViewTextChangeEvent>() {

  override fun emitValue(observer: Observer<in TextViewTextChangeEvent>) {
    val listener = Listener(view, observer)
    // The observer gets its disposable before the watcher is attached, so it can dispose before
    // any change is forwarded.
    observer.onSubscribe(listener)
    view.addTextChangedListener(listener)
  }

  override fun currentValue(): TextViewTextChangeEvent {
    return TextViewTextChangeEvent(view, view.text, 0, 0, 0)
  }

  class Listener(
    val view: TextView,
    val observer: Observer<in TextViewTextChangeEvent>
  ) : MainThreadDisposable(), TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      // Drops any change reported once this listener is disposed.
      if (!isDisposed) {
        observer.onNext(TextViewTextChangeEvent(view, s, start, before, count))
      }
    }

    override fun afterTextChanged(editable: Editable) {
    }

    override fun onDisposed() {
      // Detaching lets the view drop its reference to this listener and its observer.
      view.removeTextChangedListener(this)
    }
  }
}
