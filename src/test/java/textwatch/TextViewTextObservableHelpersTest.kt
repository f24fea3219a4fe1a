/*
 * These Robolectric tests, run with a plain Application, check how TextViewTextObservable reports
 * a TextView's text. Subscribing to the observable itself yields the text already set, then each
 * later change until the subscription is disposed. Its DirectObservable yields only changes made
 * after subscribing.
 */
package textwatch

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextViewTextObservableHelpersTest {

    @Test
    fun emitsCurrentTextThenEachChangeUntilDisposed() {
        val view = TextView(RuntimeEnvironment.getApplication())
        view.text = "a"
        val seen = ArrayList<String>()

        val subscription = TextViewTextObservable(view).subscribe { seen.add(it.toString()) }
        view.text = "ab"
        subscription.dispose()
        // This change comes after dispose, so "abc" must not reach seen.
        view.text = "abc"

        assertEquals(listOf("a", "ab"), seen)
    }

    @Test
    fun directObservableSkipsTheCurrentText() {
        val view = TextView(RuntimeEnvironment.getApplication())
        view.text = "a"
        val seen = ArrayList<String>()

        val subscription = TextViewTextObservable(view).DirectObservable().subscribe { seen.add(it.toString()) }
        view.text = "b"
        subscription.dispose()

        assertEquals(listOf("b"), seen)
    }
}
