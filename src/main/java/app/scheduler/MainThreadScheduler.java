/*
 * Exposes one process-wide Scheduler that posts work to the Android main looper. The scheduler is
 * built once, when the class initializes, by reading it from a nested holder.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;

import io.reactivex.Scheduler;

public final class MainThreadScheduler {

	public static final Scheduler scheduler;

	static {
		try {
			Scheduler result = MainThreadSchedulerHolder.instance;
			if (result == null) {
				throw new NullPointerException("Scheduler Callable returned null");
			}
			scheduler = result;
		} catch (Throwable ex) {
			// Any failure here escapes the static initializer, so the class fails to initialize
			// and getScheduler cannot be used.
			throw ExceptionHelper.wrapOrThrow(ex);
		}
	}

	public static Scheduler getScheduler() {
		final Scheduler s = scheduler;
		Objects.requireNonNull(s, "scheduler == null");
		return s;
	}

	public static final class MainThreadSchedulerHolder {
		public static final Scheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
	}
}
