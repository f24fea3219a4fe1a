package app.rx.disposable;

import android.os.Looper;

import io.reactivex.disposables.Disposable;

import app.scheduler.MainThreadScheduler;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MainThreadDisposable implements Disposable {

    public final AtomicBoolean disposed = new AtomicBoolean();

    /**
     * Runs onDisposed() on the main thread.
     */
    @Override
    public final void dispose() {
        // compareAndSet lets only the first call run onDisposed, even when calls race.
        if (disposed.compareAndSet(false, true)) {

            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDisposed();
            } else {
                // Off the main thread, onDisposed is scheduled on the main thread instead of running
                // inline; isDisposed already returns true before it runs.
                MainThreadScheduler.getScheduler().scheduleDirect(new Runnable() {
                    @Override public void run() {
                        onDisposed();
                    }
                });
            }

        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    /**
     * Override onDisposed instead of dispose().
     */
    public abstract void onDisposed();
}
