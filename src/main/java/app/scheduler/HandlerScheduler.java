/*
 * Runs RxJava work on an Android Handler's thread by wrapping each Runnable in a ScheduledRunnable
 * and posting it as a delayed Message. Direct schedules return that wrapper as their Disposable.
 * Workers tag their messages with themselves, so one dispose() call drops every pending message
 * they posted, and once disposed they stop accepting work. Errors thrown by a task go to RxPlugins
 * rather than to the looper.
 */
package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import app.rx.RxPlugins;

public final class HandlerScheduler extends Scheduler {
	public final Handler handler;

	public HandlerScheduler(Handler handler, boolean async) {
		this.handler = handler;
	}

	@Override
	public Scheduler.Worker createWorker() {
		// Workers are always created with async set to false, so their messages are never marked
		// asynchronous.
		return new HandlerWorker(handler, false);
	}

	@Override
	@SuppressLint("NewApi")
	public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
		Objects.requireNonNull(run, "run == null");
		Objects.requireNonNull(unit, "unit == null");

		ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
		Message message = Message.obtain(handler, scheduled);
		// No token is set on this message, so it can only be cancelled through the returned
		// ScheduledRunnable and no worker's dispose() removes it.
		handler.sendMessageDelayed(message, unit.toMillis(delay));

		return scheduled;
	}

	public static final class HandlerWorker extends Worker {
		public final Handler handler;
		public final boolean async;

		public volatile boolean disposed;

		public HandlerWorker(Handler handler, boolean async) {
			this.handler = handler;
			this.async = async;
		}

		@SuppressLint("NewApi")
		@Override
		public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
			Objects.requireNonNull(run, "run == null");
			Objects.requireNonNull(unit, "unit == null");

			if (disposed) {
				return EmptyDisposable.INSTANCE;
			}

			ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

			Message message = Message.obtain(handler, scheduled);
			message.obj = this; // Used as token for batch disposal of this worker's runnables.

			if (async) {
				message.setAsynchronous(true);
			}

			handler.sendMessageDelayed(message, unit.toMillis(delay));

			// Re-check disposed state for removing in case we were racing a call to dispose().
			if (disposed) {
				// A dispose() that ran before sendMessageDelayed found no message carrying this
				// token, so the runnable is removed by identity here.
				handler.removeCallbacks(scheduled);
				return EmptyDisposable.INSTANCE;
			}

			return scheduled;
		}

		@Override
		public void dispose() {
			disposed = true;
			handler.removeCallbacksAndMessages(this /* token */);
		}

		@Override
		public boolean isDisposed() {
			return disposed;
		}
	}

	public static final class ScheduledRunnable implements Runnable, Disposable {
		public final Handler handler;
		public final Runnable runnable;

		public volatile boolean disposed; // Tracked solely for isDisposed().

		public ScheduledRunnable(Handler handler, Runnable runnable) {
			this.handler = handler;
			this.runnable = runnable;
		}

		@Override
		public void dispose() {
			// Removing callbacks only cancels a pending run; a run that is already executing still
			// finishes.
			handler.removeCallbacks(this);
			disposed = true;
		}

		@Override
		public boolean isDisposed() {
			return disposed;
		}

		@Override
		public void run() {
			try {
				runnable.run();
			} catch (Throwable t) {
				RxPlugins.reportError(t);
			}
		}
	}
}
