package queries;

import androidx.room.RoomSQLiteQuery;

/** The DAOs' pooled queries (QueryHelper), and the Room query with one long bound. */
public class BoundQueryHelper extends QueryHelper {

    public static RoomSQLiteQuery acquireWithLong(long markerId, long sqlId, int argCount, int index, long value) {
        return roomQuery(markerId, sqlId, argCount, index, value);
    }
}
