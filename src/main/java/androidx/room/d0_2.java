package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A statement shared by the calls of one DAO method (Room's SharedSQLiteStatement under its short
 * name): {@link #a()} hands out the cached statement {@link #c} while {@link #a_5} is free, or a
 * fresh one while another call holds it; the holder frees it by clearing {@link #a_5}.
 */
public abstract class d0_2 {

    /** Set while a call holds the cached statement. */
    public final AtomicBoolean a_5 = new AtomicBoolean(false);
    /** The cached statement, made on first use. */
    public volatile SupportSQLiteStatement c;
    private final RoomDatabase database;

    public d0_2(RoomDatabase database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    protected abstract String createQuery();

    public SupportSQLiteStatement a() {
        database.assertNotMainThread();
        if (a_5.compareAndSet(false, true)) {
            if (c == null) {
                c = database.compileStatement(createQuery());
            }
            return c;
        }
        return database.compileStatement(createQuery());
    }

    /** Frees the cached statement when it is the one handed back. */
    public void release(SupportSQLiteStatement statement) {
        if (statement == c) {
            a_5.set(false);
        }
    }
}
