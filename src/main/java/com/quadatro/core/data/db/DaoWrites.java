package com.quadatro.core.data.db;

import androidx.room.RoomDatabase;

/** The write the hand-written DAO methods share: Room's checks, then the body in one transaction. */
final class DaoWrites {
  private DaoWrites() {
  }

  static void inTransaction(RoomDatabase db, Runnable body) {
    db.assertNotSuspendingTransaction();
    db.runInTransaction(body);
  }
}
