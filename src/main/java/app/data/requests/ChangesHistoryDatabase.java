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

import scenes.SceneChange;
import scenes.SceneValues;

/**
 * Declares the changes-history queries, keyed by type, entityId and entityLocalId, alongside the
 * service getters.
 */
public abstract class ChangesHistoryDatabase implements BaseDao {
    
    public abstract Flow<List<ChangesHistory>> observeAllChangesHistory();
    
    /**
     * Suspend-style signature seen from Java. The list arrives through the continuation, and the
     * returned Object may be a suspension marker instead of the list.
     */
    public abstract Object fetchAllChangesHistory(Continuation<? super List<ChangesHistory>> $completion);
    
    public abstract void insertChangesHistory(ChangesHistory changesHistory);
    
    public abstract void deleteChangesHistory(ChangesHistoryType type, String entityId, String entityLocalId);
    
    /**
     * Returns null when no row matches. Null arguments are bound as SQL NULL.
     */
    public abstract ChangesHistory findChangesHistory(ChangesHistoryType type, String entityId, String entityLocalId);
    
    public abstract Application getApplication();
    
    public abstract AppDatabase getAppDatabase();
    
    public abstract SharedPreferences getSharedPreferences();
    
    public abstract OrganizerApi getAppRepository();
    
    public abstract ChangesHistoryTrackerRepository getChangesHistoryTrackerRepository();
    
    public abstract SyncStateRepository getSyncStateRepository();
    
    public abstract TaskUpdaterRepository getTaskUpdaterRepository();
    
    public abstract void addObserver(SceneValues observer);
    
    public abstract String[] getObservedTables();
    
    public abstract long createItem(ViewGroup parent, SceneChange layoutRes, SceneValues startValues,
            SceneValues endValues);
}
