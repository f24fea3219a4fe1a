package androidx.room;

import android.os.CancellationSignal;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** The coroutine queries of the generated DAOs under their short names (Room's CoroutinesRoom). */
public final class c_2 {
    private c_2() {
    }

    /** A Flow that runs the callable now and again after each change of the tables. */
    public static <R> Flow<R> a(RoomDatabase database, boolean inTransaction, String[] tableNames, Callable<R> callable) {
        return CoroutinesRoom.createFlow(database, inTransaction, tableNames, callable);
    }

    /** Runs the callable off the main thread, cancelled with the signal (a suspend call from Java). */
    public static <R> Object b(RoomDatabase database, boolean inTransaction, CancellationSignal signal,
            Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, inTransaction, signal, callable, continuation);
    }
}
