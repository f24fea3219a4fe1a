package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import java.util.ArrayList;
import java.util.List;

/**
 * The arguments bound to a statement, kept in order for the query callback (Room's query
 * interceptor program under its short name): {@link #q} holds each bound value at its index - 1.
 */
public class q_2 implements SupportSQLiteProgram {

    public final List<Object> q = new ArrayList<>();

    private void save(int index, Object value) {
        int at = index - 1;
        while (q.size() <= at) {
            q.add(null);
        }
        q.set(at, value);
    }

    @Override
    public void bindNull(int index) {
        save(index, null);
    }

    @Override
    public void bindLong(int index, long value) {
        save(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        save(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        save(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        save(index, value);
    }

    @Override
    public void clearBindings() {
        q.clear();
    }

    @Override
    public void close() {
    }
}
