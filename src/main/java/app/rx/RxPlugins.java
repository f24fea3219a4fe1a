/*
 * Helpers for RxJava 2 scheduler and error handling. One resolves a scheduler from a Callable and
 * refuses null. The other prints an error that cannot be delivered and passes it to the current
 * thread's uncaught exception handler.
 */
package app.rx;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

public final class RxPlugins {

  public static Scheduler requireScheduler(final Callable<Scheduler> schedulerCallable) {
    try {
      Scheduler callResult = schedulerCallable.call();
      // The NullPointerException for a null scheduler is raised inside the try, so it goes through
      // wrapOrThrow like any failure from call().
      return Objects.requireNonNull(callResult, "Scheduler Callable result can't be null");
    } catch (Throwable ex) {
      // wrapOrThrow rethrows an Error, returns a RuntimeException as it is, and wraps a checked
      // exception in a new RuntimeException, which is then thrown here.
      throw ExceptionHelper.wrapOrThrow(ex);
    }
  }

  /**
   * Prints the error and hands it to the current thread's uncaught exception handler.
   */
  public static void reportError(final Throwable error) {
      Throwable actualError = error;
      if (actualError == null) {
          // A null error is replaced so that the handler always receives a Throwable.
          actualError = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
      } else if ((error instanceof OnErrorNotImplementedException) ||
              (error instanceof MissingBackpressureException) ||
              (error instanceof IllegalStateException) ||
              (error instanceof NullPointerException) ||
              (error instanceof IllegalArgumentException) ||
              (error instanceof CompositeException)) {
          // These types are reported as they are.
      } else {
          // Any other type, such as an IOException, is wrapped in UndeliverableException with the
          // original kept as its cause.
          actualError = new UndeliverableException(error);
    }

      actualError.printStackTrace();
      Thread thread = Thread.currentThread();
      // When the thread has no handler of its own, getUncaughtExceptionHandler returns its thread
      // group, so a live thread always has a target here.
      thread.getUncaughtExceptionHandler().uncaughtException(thread, actualError);
  }

    public RxPlugins() {
    }
}
