/*
 * Stores and reads Content rows through Room. Three statement adapters are built once in the
 * constructor and turn a Content into bound arguments for insert, delete and update. The read
 * methods turn cursor rows back into Content objects. Creator and FileAttachment values go through
 * the shared converter fields: to text on the way in and back from text on the way out, so both
 * directions have to agree on one format. Each write runs in its own transaction on the shared
 * database. getAll and getById run one query each, and observeAll hands Room a callable that it
 * reruns to build a new list.
 */
package com.quadatro.core.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quadatro.core.data.model.Content;
import com.quadatro.core.data.model.Creator;
import com.quadatro.core.data.model.FileAttachment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.helpers.AppUtils;
import app.helpers.ViewHelpers;
import strings.StringDecoder;
import androidx.room.util.DBUtil;

/**
 * All methods share the one RoomDatabase given to the constructor, along with the adapters and
 * converters built with it, so the class keeps no per-call state in its fields.
 */
public final class ContentDaoImpl implements ContentDao {
   /**
    * Set once in the constructor and used by every transaction, query and adapter in the class.
    */
   public final RoomDatabase __db;
   public final EntityInsertionAdapter<Content> __insertionAdapterOfContent;
   /**
    * Turns a Creator into the text bound at position 4 and back into a Creator when a row is read.
    * The readers hand it null when that column is NULL.
    */
   public final CreatorConverter __creatorConverter = new CreatorConverter();
   /**
    * Does the same for the file attachment, which is written at position 9 and read from the file
    * column.
    */
   public final FileAttachmentConverter __fileAttachmentConverter = new FileAttachmentConverter();
   /**
    * Binds only the id, so every other field of the Content passed to delete has no effect on what
    * the statement receives.
    */
   public final EntityDeletionOrUpdateAdapter<Content> __deletionAdapterOfContent;
   /**
    * Binds every field and not just the changed ones, so update always sends the whole Content as
    * it stands.
    */
   public final EntityDeletionOrUpdateAdapter<Content> __updateAdapterOfContent;

   public ContentDaoImpl(RoomDatabase database) {
      super();
      this.__db = database;
      // Room takes the statement text for insert and insertAndGetId from createQuery and fills its
      // placeholders from bind, counting from 1.
      this.__insertionAdapterOfContent = new EntityInsertionAdapter<Content>(database) {
         @Override
         public String createQuery() {
            return StringDecoder.decode(-472797270174671L);
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Content entity) {
            statement.bindLong(1, entity.getId());
            // A null string is bound as SQL NULL instead of being passed to bindString, because
            // the framework's bindString does not accept null.
            if (entity.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getName());
            }

            if (entity.getAuthor() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getAuthor());
            }

            // The Creator object is stored as the converter's text, which deserialize turns back
            // into an object on every read path below.
            String _tmp = ContentDaoImpl.this.__creatorConverter.serialize(entity.getCreatedBy());
            statement.bindString(4, _tmp);
            statement.bindLong(5, entity.getCreatedAt());
            // Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
            statement.bindLong(6, (long)(entity.getArchived() ? 1 : 0));
            if (entity.getType() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getType());
            }

            if (entity.getLinkUrl() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getLinkUrl());
            }

            String _tmp_1 = ContentDaoImpl.this.__fileAttachmentConverter.serialize(entity.getFile());
            statement.bindString(9, _tmp_1);
            // pages, beginsAt and endsAt are boxed Long values. A null is kept as NULL here and
            // not unboxed, and the readers restore null from NULL the same way.
            if (entity.getPages() == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, entity.getPages());
            }

            statement.bindLong(11, (long)(entity.getCanDownload() ? 1 : 0));
            if (entity.getBeginsAt() == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, entity.getBeginsAt());
            }

            if (entity.getEndsAt() == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, entity.getEndsAt());
            }

            statement.bindLong(14, (long)(entity.isNew() ? 1 : 0));
         }
      };
      this.__deletionAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(database) {
         @Override
         public String createQuery() {
            // This is the delete statement text; only its single bound position is filled in bind.
            return StringDecoder.decode(-473660558601167L);
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Content entity) {
            // Only the id is bound, at position 1, which is all the delete statement receives.
            statement.bindLong(1, entity.getId());
         }
      };
      // Used by update. It binds the same fourteen positions as the insertion adapter, plus the id
      // at 15, so any change to the insertion binding order has to be repeated here.
      this.__updateAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(database) {
         @Override
         public String createQuery() {
            return StringDecoder.decode(-473819472391119L);
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Content entity) {
            statement.bindLong(1, entity.getId());
            if (entity.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getName());
            }

            if (entity.getAuthor() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getAuthor());
            }

            String _tmp = ContentDaoImpl.this.__creatorConverter.serialize(entity.getCreatedBy());
            statement.bindString(4, _tmp);
            statement.bindLong(5, entity.getCreatedAt());
            statement.bindLong(6, (long)(entity.getArchived() ? 1 : 0));
            if (entity.getType() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getType());
            }

            if (entity.getLinkUrl() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getLinkUrl());
            }

            String _tmp_1 = ContentDaoImpl.this.__fileAttachmentConverter.serialize(entity.getFile());
            statement.bindString(9, _tmp_1);
            if (entity.getPages() == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, entity.getPages());
            }

            statement.bindLong(11, (long)(entity.getCanDownload() ? 1 : 0));
            if (entity.getBeginsAt() == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, entity.getBeginsAt());
            }

            if (entity.getEndsAt() == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, entity.getEndsAt());
            }

            statement.bindLong(14, (long)(entity.isNew() ? 1 : 0));
            // id again for the WHERE clause
            statement.bindLong(15, entity.getId());
         }
      };
      new AtomicBoolean(false);
   }

   /**
    * Room's checks throw before any work is done if the call is on the main thread or inside a
    * suspending transaction. If handle throws, setTransactionSuccessful is skipped and
    * endTransaction in the finally block rolls the change back.
    */
   @Override
   public void delete(Content content) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      try {
         // handle returns the number of affected rows, which is dropped here, so deleting an id
         // that is not stored passes without any signal.
         this.__deletionAdapterOfContent.handle(content);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Uses the same checks and the same transaction pattern as delete. It returns the row id that
    * insertAndReturnId reports for the new row.
    */
   @Override
   public long insertAndGetId(Content content) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      // Assigned only inside the try. If the insert throws, the exception leaves the method before
      // the return, so an unset value is never read.
      long _result;
      try {
         _result = this.__insertionAdapterOfContent.insertAndReturnId(content);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return _result;
   }

   /**
    * Runs the query once and returns a new list. An empty result gives an empty list, not null.
    */
   @Override
   public List<Content> getAll() {
      RoomSQLiteQuery _sql = AppUtils.createQuery(-476405042703311L, -476503826951119L, 0);
      this.__db.assertNotSuspendingTransaction();
      // The false means the cursor is not copied into memory first, and the null means no
      // cancellation signal is used.
      Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);

      List<Content> _result;
      try {
         // Each of these indexes is computed once before the loop and then used by getLong,
         // getString and isNull for every row.
         int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-476602611198927L));
         int _cursorIndexOfName = h1.b_2.b(_cursor, StringDecoder.decode(-476615496100815L));
         int _cursorIndexOfAuthor = h1.b_2.b(_cursor, StringDecoder.decode(-476636970937295L));
         int _cursorIndexOfCreatedBy = h1.b_2.b(_cursor, StringDecoder.decode(-476667035708367L));
         int _cursorIndexOfCreatedAt = h1.b_2.b(_cursor, StringDecoder.decode(-476709985381327L));
         int _cursorIndexOfArchived = h1.b_2.b(_cursor, StringDecoder.decode(-476752935054287L));
         int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-476791589759951L));
         int _cursorIndexOfLinkUrl = h1.b_2.b(_cursor, StringDecoder.decode(-476813064596431L));
         int _cursorIndexOfFile = h1.b_2.b(_cursor, StringDecoder.decode(-476847424334799L));
         int _cursorIndexOfPages = h1.b_2.b(_cursor, StringDecoder.decode(-476868899171279L));
         int _cursorIndexOfCanDownload = h1.b_2.b(_cursor, StringDecoder.decode(-476894668975055L));
         int _cursorIndexOfBeginsAt = h1.b_2.b(_cursor, StringDecoder.decode(-476946208582607L));
         int _cursorIndexOfEndsAt = h1.b_2.b(_cursor, StringDecoder.decode(-476984863288271L));
         int _cursorIndexOfIsNew = h1.b_2.b(_cursor, StringDecoder.decode(-477014928059343L));
         // Sized to the row count so the list does not grow while rows are added.
         _result = new ArrayList<>(_cursor.getCount());

         // The cursor starts before the first row, so moveToNext visits every row in cursor order,
         // and none at all when the result is empty.
         while (_cursor.moveToNext()) {
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
               _tmpAuthor = null;
            } else {
               _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }

            String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfCreatedBy);
            }

            // The creator text goes to the converter even when it is null, so deserialize decides
            // what a NULL column becomes.
            Creator _tmpCreatedBy = this.__creatorConverter.deserialize(_tmp);
            long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // Any nonzero stored value reads as true: 1 and 2 both give true, and only 0 gives
            // false.
            boolean _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
            String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
               _tmpType = null;
            } else {
               _tmpType = _cursor.getString(_cursorIndexOfType);
            }

            String _tmpLinkUrl;
            if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
               _tmpLinkUrl = null;
            } else {
               _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
            }

            String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFile)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfFile);
            }

            FileAttachment _tmpFile = this.__fileAttachmentConverter.deserialize(_tmp_1);
            Long _tmpPages;
            if (_cursor.isNull(_cursorIndexOfPages)) {
               _tmpPages = null;
            } else {
               _tmpPages = _cursor.getLong(_cursorIndexOfPages);
            }

            boolean _tmpCanDownload = _cursor.getInt(_cursorIndexOfCanDownload) != 0;
            Long _tmpBeginsAt;
            if (_cursor.isNull(_cursorIndexOfBeginsAt)) {
               _tmpBeginsAt = null;
            } else {
               _tmpBeginsAt = _cursor.getLong(_cursorIndexOfBeginsAt);
            }

            Long _tmpEndsAt;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
               _tmpEndsAt = null;
            } else {
               _tmpEndsAt = _cursor.getLong(_cursorIndexOfEndsAt);
            }

            boolean _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew) != 0;
            // The constructor arguments follow the same order as bind positions 1 to 14.
            _result.add(new Content(_tmpId, _tmpName, _tmpAuthor, _tmpCreatedBy, _tmpCreatedAt, _tmpArchived, _tmpType, _tmpLinkUrl, _tmpFile, _tmpPages, _tmpCanDownload, _tmpBeginsAt, _tmpEndsAt, _tmpIsNew));
         }
      } finally {
         // Closing the cursor and releasing the query both happen in finally, so they run even if
         // mapping a row throws.
         _cursor.close();
         _sql.release();
      }

      return _result;
   }

   /**
    * Returns a Flowable that runs call when subscribed and again whenever Room reports a change to
    * the tables named in the array, each time building a new list. The query object is kept for
    * the whole life of the Flowable and not released after one read.
    */
   @Override
   public io.reactivex.Flowable<List<Content>> observeAll() {
      RoomSQLiteQuery _sql = AppUtils.createQuery(-476173114469327L, -476271898717135L, 0);
      // The false tells RxRoom not to run the callable inside a transaction.
      return RxRoom.createFlowable(this.__db, false, new String[]{StringDecoder.decode(-476370682964943L)}, new Callable<List<Content>>() {
         @Override
         public void finalize() {
            // The query is released only when the callable is finalized, because call may run many
            // times and each run reuses this same query.
            _sql.release();
         }

         @Override
         public List<Content> call() throws Exception {
            Cursor _cursor = DBUtil.query(ContentDaoImpl.this.__db, _sql, false, null);

            List<Content> _result;
            try {
               // The row mapping matches getAll and getById field for field, so a column change
               // has to be made in all three readers.
               int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-474987703495631L));
               int _cursorIndexOfName = h1.b_2.b(_cursor, StringDecoder.decode(-475000588397519L));
               int _cursorIndexOfAuthor = h1.b_2.b(_cursor, StringDecoder.decode(-475022063233999L));
               int _cursorIndexOfCreatedBy = h1.b_2.b(_cursor, StringDecoder.decode(-475052128005071L));
               int _cursorIndexOfCreatedAt = h1.b_2.b(_cursor, StringDecoder.decode(-475095077678031L));
               int _cursorIndexOfArchived = h1.b_2.b(_cursor, StringDecoder.decode(-475138027350991L));
               int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-475176682056655L));
               int _cursorIndexOfLinkUrl = h1.b_2.b(_cursor, StringDecoder.decode(-475198156893135L));
               int _cursorIndexOfFile = h1.b_2.b(_cursor, StringDecoder.decode(-475232516631503L));
               int _cursorIndexOfPages = h1.b_2.b(_cursor, StringDecoder.decode(-475253991467983L));
               int _cursorIndexOfCanDownload = h1.b_2.b(_cursor, StringDecoder.decode(-475279761271759L));
               int _cursorIndexOfBeginsAt = h1.b_2.b(_cursor, StringDecoder.decode(-475331300879311L));
               int _cursorIndexOfEndsAt = h1.b_2.b(_cursor, StringDecoder.decode(-475369955584975L));
               int _cursorIndexOfIsNew = h1.b_2.b(_cursor, StringDecoder.decode(-475400020356047L));
               _result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  String _tmpAuthor;
                  if (_cursor.isNull(_cursorIndexOfAuthor)) {
                     _tmpAuthor = null;
                  } else {
                     _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                  }

                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfCreatedBy);
                  }

                  Creator _tmpCreatedBy = ContentDaoImpl.this.__creatorConverter.deserialize(_tmp);
                  long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                  boolean _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                  String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor.getString(_cursorIndexOfType);
                  }

                  String _tmpLinkUrl;
                  if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
                     _tmpLinkUrl = null;
                  } else {
                     _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
                  }

                  String _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfFile)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _cursor.getString(_cursorIndexOfFile);
                  }

                  FileAttachment _tmpFile = ContentDaoImpl.this.__fileAttachmentConverter.deserialize(_tmp_1);
                  Long _tmpPages;
                  if (_cursor.isNull(_cursorIndexOfPages)) {
                     _tmpPages = null;
                  } else {
                     _tmpPages = _cursor.getLong(_cursorIndexOfPages);
                  }

                  boolean _tmpCanDownload = _cursor.getInt(_cursorIndexOfCanDownload) != 0;
                  Long _tmpBeginsAt;
                  if (_cursor.isNull(_cursorIndexOfBeginsAt)) {
                     _tmpBeginsAt = null;
                  } else {
                     _tmpBeginsAt = _cursor.getLong(_cursorIndexOfBeginsAt);
                  }

                  Long _tmpEndsAt;
                  if (_cursor.isNull(_cursorIndexOfEndsAt)) {
                     _tmpEndsAt = null;
                  } else {
                     _tmpEndsAt = _cursor.getLong(_cursorIndexOfEndsAt);
                  }

                  boolean _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew) != 0;
                  _result.add(new Content(_tmpId, _tmpName, _tmpAuthor, _tmpCreatedBy, _tmpCreatedAt, _tmpArchived, _tmpType, _tmpLinkUrl, _tmpFile, _tmpPages, _tmpCanDownload, _tmpBeginsAt, _tmpEndsAt, _tmpIsNew));
               }
            } finally {
               // Only the cursor is closed here. Unlike getAll, the query stays available for the
               // next run of call.
               _cursor.close();
            }

            return _result;
         }
      });
   }

   /**
    * Uses the same checks and transaction as delete. The row count returned by handle is ignored,
    * so an update that matches no row ends without any signal.
    */
   @Override
   public void update(Content content) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfContent.handle(content);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Returns the first row of the query, mapped to a Content, or null when the cursor has no row.
    */
   @Override
   public Content getById(long id) {
      // The id is the only value the caller contributes to this query.
      RoomSQLiteQuery _sql = ViewHelpers.createQueryWithValues(-475430085127119L, -475580408982479L, 1, 1, id);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);

      Content _result;
      try {
         int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-475730732837839L));
         int _cursorIndexOfName = h1.b_2.b(_cursor, StringDecoder.decode(-475743617739727L));
         int _cursorIndexOfAuthor = h1.b_2.b(_cursor, StringDecoder.decode(-475765092576207L));
         int _cursorIndexOfCreatedBy = h1.b_2.b(_cursor, StringDecoder.decode(-475795157347279L));
         int _cursorIndexOfCreatedAt = h1.b_2.b(_cursor, StringDecoder.decode(-475838107020239L));
         int _cursorIndexOfArchived = h1.b_2.b(_cursor, StringDecoder.decode(-475881056693199L));
         int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-475919711398863L));
         int _cursorIndexOfLinkUrl = h1.b_2.b(_cursor, StringDecoder.decode(-475941186235343L));
         int _cursorIndexOfFile = h1.b_2.b(_cursor, StringDecoder.decode(-475975545973711L));
         int _cursorIndexOfPages = h1.b_2.b(_cursor, StringDecoder.decode(-475997020810191L));
         int _cursorIndexOfCanDownload = h1.b_2.b(_cursor, StringDecoder.decode(-476022790613967L));
         int _cursorIndexOfBeginsAt = h1.b_2.b(_cursor, StringDecoder.decode(-476074330221519L));
         int _cursorIndexOfEndsAt = h1.b_2.b(_cursor, StringDecoder.decode(-476112984927183L));
         int _cursorIndexOfIsNew = h1.b_2.b(_cursor, StringDecoder.decode(-476143049698255L));
         // moveToFirst returns false on an empty cursor, which is the path that yields null. Any
         // rows after the first are never read.
         if (_cursor.moveToFirst()) {
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
               _tmpAuthor = null;
            } else {
               _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }

            String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfCreatedBy);
            }

            Creator _tmpCreatedBy = this.__creatorConverter.deserialize(_tmp);
            long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            boolean _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
            String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
               _tmpType = null;
            } else {
               _tmpType = _cursor.getString(_cursorIndexOfType);
            }

            String _tmpLinkUrl;
            if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
               _tmpLinkUrl = null;
            } else {
               _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
            }

            String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFile)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfFile);
            }

            FileAttachment _tmpFile = this.__fileAttachmentConverter.deserialize(_tmp_1);
            Long _tmpPages;
            if (_cursor.isNull(_cursorIndexOfPages)) {
               _tmpPages = null;
            } else {
               _tmpPages = _cursor.getLong(_cursorIndexOfPages);
            }

            boolean _tmpCanDownload = _cursor.getInt(_cursorIndexOfCanDownload) != 0;
            Long _tmpBeginsAt;
            if (_cursor.isNull(_cursorIndexOfBeginsAt)) {
               _tmpBeginsAt = null;
            } else {
               _tmpBeginsAt = _cursor.getLong(_cursorIndexOfBeginsAt);
            }

            Long _tmpEndsAt;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
               _tmpEndsAt = null;
            } else {
               _tmpEndsAt = _cursor.getLong(_cursorIndexOfEndsAt);
            }

            boolean _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew) != 0;
            _result = new Content(_tmpId, _tmpName, _tmpAuthor, _tmpCreatedBy, _tmpCreatedAt, _tmpArchived, _tmpType, _tmpLinkUrl, _tmpFile, _tmpPages, _tmpCanDownload, _tmpBeginsAt, _tmpEndsAt, _tmpIsNew);
         } else {
            _result = null;
         }
      } finally {
         // Runs in finally, so a failure while mapping still closes the cursor and releases the
         // query.
         _cursor.close();
         _sql.release();
      }

      return _result;
   }

   /**
    * Unlike insertAndGetId, this returns nothing. It runs the insert through
    * DaoSupport.inTransaction as a lambda and does not use the explicit begin and end calls used
    * above.
    */
   @Override
   public void insert(Content content) {
      DaoSupport.inTransaction(this.__db, () -> this.__insertionAdapterOfContent.insert(content));
   }
}
