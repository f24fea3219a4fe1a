/*
 * Checks two behaviours of MainThreadDisposable through a subclass that counts its onDisposed
 * calls. A second dispose adds nothing. A dispose from a worker thread sets isDisposed at once,
 * but onDisposed waits until the main looper runs its queued work.
 */
package app.rx.disposable

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a helper alone: the app's own start is not needed
class MainThreadDisposableHelpersTest {

    private class Counting : MainThreadDisposable() {
        var disposals = 0
        override fun onDisposed() {
            disposals++
        }
    }

    @Test
    fun disposingTwiceRunsOnDisposedOnce() {
        val disposable = Counting()

        disposable.dispose()
        disposable.dispose()

        assertTrue(disposable.isDisposed)
        assertEquals(1, disposable.disposals)
    }

    @Test
    fun disposingOffTheMainThreadRunsOnDisposedOnTheMainThread() {
        val disposable = Counting()

        val worker = Thread { disposable.dispose() }
        worker.start()
        worker.join()

        assertTrue(disposable.isDisposed)
        // The worker has been joined, yet the count is still zero: onDisposed is waiting in the
        // main looper's queue until idle() below runs it.
        assertEquals(0, disposable.disposals)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, disposable.disposals)
    }
}
