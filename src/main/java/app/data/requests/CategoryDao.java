/*
 * Declares the category operations that CategoryDaoImpl implements over Room: a list insert, two
 * paging factories keyed by a parent id (one also by a title), a Flow of Long per parent, a
 * no-argument delete, and an id lookup that uses the Kotlin suspend convention of a Continuation
 * plus an Object return.
 */
package app.data.requests;

import androidx.paging.DataSource;

import com.quadatro.core.data.db.BaseDao;
import com.quadatro.core.data.model.RequestCategory;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public abstract class CategoryDao {

    public CategoryDao() {}

    public CategoryDao(Class[] classes) {}

    public abstract void insertAll(List<RequestCategory> list);

    public abstract DataSource.Factory<Integer, RequestCategory> pagingByParent(String parentId);

    public abstract DataSource.Factory<Integer, RequestCategory> pagingByParentAndTitle(String parentId, String title);

    public abstract Flow<Long> observeCount(String parentId);

    public abstract void deleteAll();

    public abstract Object findByIds(List<String> ids, Continuation<? super List<RequestCategory>> continuation);
}
