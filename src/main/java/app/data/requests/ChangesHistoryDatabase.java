package app.data.requests;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.data.db.BaseDao;
import com.quadatro.core.data.model.ChangesHistory;
import com.quadatro.core.data.model.ChangesHistoryType;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.core.global.data.SyncStateRepository;
import com.quadatro.core.global.data.TaskUpdaterRepository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;


/**
 * The core component's getters, and the changes-history queries (which the component hands on to
 * the database's DAO). Declares the changes-history queries, keyed by type, entityId and entityLocalId, alongside the
 * service getters.
 */
public abstract class ChangesHistoryDatabase {
    
    public Flow<List<ChangesHistory>> observeAllChangesHistory() { return getAppDatabase().getChangesDao().observeAllChangesHistory(); }
    
    /**
     * Suspend-style signature seen from Java. The list arrives through the continuation, and the
     * returned Object may be a suspension marker instead of the list.
     */
    public Object fetchAllChangesHistory(Continuation<? super List<ChangesHistory>> $completion) { return getAppDatabase().getChangesDao().fetchAllChangesHistory($completion); }
    
    public void insertChangesHistory(ChangesHistory changesHistory) { getAppDatabase().getChangesDao().insertChangesHistory(changesHistory); }
    
    public void deleteChangesHistory(ChangesHistoryType type, String entityId, String entityLocalId) { getAppDatabase().getChangesDao().deleteChangesHistory(type, entityId, entityLocalId); }
    
    /**
     * Returns null when no row matches. Null arguments are bound as SQL NULL.
     */
    public ChangesHistory findChangesHistory(ChangesHistoryType type, String entityId, String entityLocalId) { return getAppDatabase().getChangesDao().findChangesHistory(type, entityId, entityLocalId); }
    
    public abstract Application getApplication();
    
    public abstract AppDatabase getAppDatabase();
    
    public abstract SharedPreferences getSharedPreferences();
    
    public abstract OrganizerApi getAppRepository();
    
    public abstract ChangesHistoryTrackerRepository getChangesHistoryTrackerRepository();
    
    public abstract SyncStateRepository getSyncStateRepository();
    
    public abstract TaskUpdaterRepository getTaskUpdaterRepository();
    
    
    

    // The same queries under the names the workers and MediaRepository call them by.
    public ChangesHistory findByEntity(ChangesHistoryType type, String entityId, String entityLocalId) {
        return findChangesHistory(type, entityId, entityLocalId);
    }

    public void deleteByEntity(ChangesHistoryType type, String entityId, String entityLocalId) {
        deleteChangesHistory(type, entityId, entityLocalId);
    }

    public void insert(ChangesHistory changesHistory) {
        insertChangesHistory(changesHistory);
    }
}
