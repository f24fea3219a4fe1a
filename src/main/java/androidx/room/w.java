package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A pooled query of the generated DAOs under its short name: Room's RoomSQLiteQuery (acquired from
 * the pool with its SQL and argument count, released back after use), with the bind calls the DAOs
 * make by their short names (D = bindLong, X = bindNull, m = bindString, j = release); the bind calls
 * go on to it through v_2.
 */
public final class w extends v_2 implements SupportSQLiteQuery {

    private final RoomSQLiteQuery query;

    private w(RoomSQLiteQuery query) {
        super(query);
        this.query = query;
    }

    /** Takes a query with this SQL and room for argCount arguments from Room's pool. */
    public static w f(String sql, int argCount) {
        return new w(RoomSQLiteQuery.acquire(sql, argCount));
    }

    /** The pooled Room query under this name (the DAOs' helpers hand out Room queries). */
    public static w wrap(RoomSQLiteQuery query) {
        return new w(query);
    }

    /** The pooled Room query this one binds into. */
    public RoomSQLiteQuery getQuery() {
        return query;
    }

    public void D(int index, long value) {
        query.bindLong(index, value);
    }

    public void X(int index) {
        query.bindNull(index);
    }

    public void m(int index, String value) {
        query.bindString(index, value);
    }

    public void j() {
        query.release();
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public void close() {
        query.close();
    }
}
