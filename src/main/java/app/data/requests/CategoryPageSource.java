/*
 * Converts the rows of the paged query built by CategoryDaoImpl.pagingByParent into
 * RequestCategory objects. LimitOffsetDataSource loads the query in limit/offset windows and calls
 * convertRows with the cursor of each window, and the paging library asks the factory for a new
 * instance after every invalidation.
 */
package app.data.requests;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.quadatro.core.data.model.RequestCategory;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class CategoryPageSource extends LimitOffsetDataSource<RequestCategory> {
    /**
     * Hands the database, the bound query, both flags and the table list to LimitOffsetDataSource,
     * which registers the tables for change tracking so that this source is invalidated when they
     * change.
     */
    public CategoryPageSource(@NonNull DataSource.Factory<Integer, RequestCategory> sourceFactory,
            @NonNull RoomDatabase db, @NonNull RoomSQLiteQuery sqLiteQuery, boolean inTransaction,
            boolean initialLoad, @NonNull String... tables) {
        super(db, sqLiteQuery, inTransaction, initialLoad, tables);
    }

    /**
     * Looks up the four column indexes by name on each call, throwing if one is absent, then
     * builds one RequestCategory per row in cursor order, keeping NULL as null; an empty window
     * returns an empty list.
     */
    @Override
    public List<RequestCategory> convertRows(Cursor cursor) {
        final int __cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-847460152306639L));
        final int __cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-847473037208527L));
        final int __cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-847511691914191L));
        final int __cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-847537461717967L));
        final List<RequestCategory> __result = new ArrayList<RequestCategory>(cursor.getCount());
        while(cursor.moveToNext()) {
            final RequestCategory _item;
            final java.lang.String _tmpId;
            if (cursor.isNull(__cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getString(__cursorIndexOfId);
            }
            final java.lang.String _tmpParentId;
            if (cursor.isNull(__cursorIndexOfParentId)) {
                _tmpParentId = null;
            } else {
                _tmpParentId = cursor.getString(__cursorIndexOfParentId);
            }
            final java.lang.String _tmpTitle;
            if (cursor.isNull(__cursorIndexOfTitle)) {
                _tmpTitle = null;
            } else {
                _tmpTitle = cursor.getString(__cursorIndexOfTitle);
            }
            final java.lang.String _tmpClazz;
            if (cursor.isNull(__cursorIndexOfClazz)) {
                _tmpClazz = null;
            } else {
                _tmpClazz = cursor.getString(__cursorIndexOfClazz);
            }
            _item = new RequestCategory(_tmpId,_tmpParentId,_tmpTitle,_tmpClazz);
            __result.add(_item);
        }
        return __result;
    }
}
