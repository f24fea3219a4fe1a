package app.data.requests;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.data.db.BaseDao;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.core.global.data.SyncStateRepository;
import com.quadatro.core.global.data.TaskUpdaterRepository;

import java.util.List;
import java.util.Set;

import components.ComponentSource;
import com.quadatro.core.data.model.MenuEntity;
import kotlinx.coroutines.flow.Flow;
import providers.ValueProvider;
import services.ServiceRegistry;

/**
 * Service registry whose lookups go through providers. getByClass tolerates a class with no
 * provider; getSetByClass does not.
 * Also the core component's getters (NonNullComponent) and the drawer menu's DAO (MenuDaoImpl); a
 * component hands the menu calls on to the database's menu DAO.
 */
public abstract class AppServiceLocator implements ServiceRegistry, ComponentSource {
    public static AppServiceLocator instance;

    public abstract AppDatabase getAppDatabase();

    @Override
    public Set getSetByClass(Class cls) {
        // The provider is used without a null check and its value is cast to a raw Set, so cls
        // must have a set provider.
        return (Set) getSetProvider(cls).get();
    }

    public AppServiceLocator() {
    }

    @Override
    public Object getByClass(Class cls) {
        ValueProvider provider = getProvider(cls);
        // Returns null rather than throwing when getProvider has nothing for cls.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    public AppServiceLocator(long first, long second) {
    }

    public void registerModules(List<MenuEntity> entities) { getAppDatabase().getGeoPointDao().registerModules(entities); }

    public void initialize() { getAppDatabase().getGeoPointDao().initialize(); }

    public abstract Application getApplication();

    public abstract ChangesHistoryTrackerRepository getChangesHistoryTrackerRepository();

    public abstract SharedPreferences getSharedPreferences();

    public abstract OrganizerApi getAppRepository();

    public abstract SyncStateRepository getSyncStateRepository();

    public abstract TaskUpdaterRepository getTaskUpdaterRepository();

    public Flow<List<MenuEntity>> getChangesFlow() { return getAppDatabase().getGeoPointDao().getChangesFlow(); }

    // The menu DAO's calls as SyncWorker and MenuRepository make them: the stored drawer menu is
    // replaced as a whole, and watched as a flow.
    public void replaceAll(List<MenuEntity> entities) {
        initialize();
        registerModules(entities);
    }

    public Flow<List<MenuEntity>> observeMenuItems() {
        return getChangesFlow();
    }
}
