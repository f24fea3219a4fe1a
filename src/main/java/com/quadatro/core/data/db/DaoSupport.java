package com.quadatro.core.data.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/** What the hand-written DAO methods share: the write transaction and the bound query. */
final class DaoSupport {
  private DaoSupport() {
  }

  /** Room's checks, then the body in one transaction. */
  static void inTransaction(RoomDatabase db, Runnable body) {
    db.assertNotSuspendingTransaction();
    db.runInTransaction(body);
  }

  /** The SQL from Room's pool with these values bound in order: null, a Long, else its text. */
  static RoomSQLiteQuery bindQuery(String sql, Object... args) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        query.bindNull(i + 1);
      } else if (args[i] instanceof Long) {
        query.bindLong(i + 1, (Long) args[i]);
      } else {
        query.bindString(i + 1, args[i].toString());
      }
    }
    return query;
  }

  /** head, then count placeholders "?,?,...", then tail. */
  static String inIds(String head, int count, String tail) {
    StringBuilder builder = new StringBuilder(head);
    androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    return builder.append(tail).toString();
  }
}
