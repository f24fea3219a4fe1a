/*
 * Declares the request store on top of BaseDao<Request>: inserts and updates of requests and their
 * change records, deletes by several keys, reads into RequestExt, RequestExtInv and
 * RequestWithStepsExt, paging sources (two of them taking a caller-built SupportSQLiteQuery), and
 * Flow observers. Only delete has a body here, and it routes BaseDao's varargs delete into
 * deleteByIds.
 */
package app.data.requests;

import androidx.paging.PagingSource;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.quadatro.core.data.db.BaseDao;
import com.quadatro.core.data.model.Request;
import com.quadatro.core.data.model.RequestChanges;
import com.quadatro.core.data.model.RequestExt;
import com.quadatro.core.data.model.RequestExtInv;
import com.quadatro.core.data.model.RequestWithStepsExt;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public abstract class RequestDao implements BaseDao<Request> {

    public abstract void insertRequests(Request... requests);

    public abstract void insertChanges(RequestChanges... changes);

    public abstract void updateChanges(RequestChanges... changes);

    public abstract void deleteByLocalIds(List<Long> localIds);

    public abstract void deleteByIds(List<Long> localIds);

    public abstract void deleteByParent(String parent);

    public abstract List<Request> getAll(String parent);

    public abstract List<RequestChanges> getChangesByParent(String parent);

    public abstract List<Long> getAllIds();

    public abstract RequestExt getExtByLocalId(long id);

    public abstract List<RequestExtInv> getAllExtInv();

    public abstract List<RequestExt> getAllExt();

    public abstract void deleteByUuid(String uuid);

    public abstract PagingSource<Integer, RequestWithStepsExt> pagingWithSteps();

    public abstract PagingSource<Integer, RequestExt> pagingAllExt();

    public abstract Flow<List<RequestExtInv>> observeExtInv(long localId, String parent);

    public abstract Flow<List<String>> observeStatusesByIds(List<Long> localIds);

    public abstract Flow<List<RequestExt>> observeExtByIds(List<String> ids);

    public abstract Flow<List<RequestExt>> observeExt(long localId, String parent);

    /**
     * The whole query is supplied by the caller, so what it selects and how it orders rows is
     * decided outside this class.
     */
    public abstract PagingSource<Integer, RequestExt> pagingExtFiltered(SupportSQLiteQuery query);

    public abstract PagingSource<Integer, RequestWithStepsExt> pagingWithStepsFiltered(
            SupportSQLiteQuery query);

    public abstract PagingSource<Integer, RequestExt> pagingAll();

    /**
     * Suspend-style: the result arrives through the continuation, and the Object return is either
     * that value or Kotlin's suspension marker.
     */
    public abstract Object getExtById(long id, Continuation<? super RequestExt> continuation);

    public abstract Flow<RequestWithStepsExt> observeWithSteps(String id);

    /** BaseDao's delete: the requests go by their server ids. */
    @Override
    public void delete(Request... requests) {
        // Collects getId of each request in argument order into one list, so a single deleteByIds
        // call covers them all; called with no arguments, it passes an empty list.
        List<Long> ids = new java.util.ArrayList<>();
        for (Request request : requests) ids.add(request.getId());
        deleteByIds(ids);
    }
}
