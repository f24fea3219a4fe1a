package textwatch

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a helper alone: the app's own start is not needed
class TextViewTextObservableHelpersTest {

    @Test
    fun emitsCurrentTextThenEachChangeUntilDisposed() {
        val view = TextView(RuntimeEnvironment.getApplication())
        view.text = "a"
        val seen = ArrayList<String>()

        val subscription = TextViewTextObservable(view).subscribe { seen.add(it.toString()) }
        view.text = "ab"
        subscription.dispose()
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
