package androidx.room;

import io.reactivex.Flowable;
import java.util.concurrent.Callable;

/** The Rx queries of the generated DAOs under their short names (Room's RxRoom). */
public final class b0_2 {
    private b0_2() {
    }

    /** A Flowable that runs the callable now and again after each change of the tables. */
    public static <T> Flowable<T> a(RoomDatabase database, boolean inTransaction, String[] tableNames, Callable<T> callable) {
        return RxRoom.createFlowable(database, inTransaction, tableNames, callable);
    }
}
