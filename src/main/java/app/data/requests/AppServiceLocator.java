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
import kotlinx.coroutines.flow.Flow;
import pipeline.Stage;
import providers.ValueProvider;
import services.ServiceRegistry;

/**
 * Service registry whose lookups go through providers. getByClass tolerates a class with no
 * provider; getSetByClass does not.
 */
public abstract class AppServiceLocator implements BaseDao, ServiceRegistry, ComponentSource {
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

    public abstract void applyList(List items);

    public abstract void refresh();

    public abstract Application getApplication();

    public abstract ChangesHistoryTrackerRepository getChangesHistoryTrackerRepository();

    public abstract SharedPreferences getSharedPreferences();

    public abstract OrganizerApi getAppRepository();

    public abstract SyncStateRepository getSyncStateRepository();

    public abstract TaskUpdaterRepository getTaskUpdaterRepository();

    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean synchronous);

    public abstract Stage transform(Stage stage);

    public abstract Flow observe();

    public abstract void addSuppressed(Throwable target, Throwable suppressed);
}
