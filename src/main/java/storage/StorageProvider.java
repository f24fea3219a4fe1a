package storage;

import android.preference.PreferenceManager;

import com.quadatro.core.DI.CoreModule;

import javax.inject.Provider;

/**
 * The core component's provider of the shared preferences (CoreComponentImpl builds it with id 4):
 * the application's default preferences.
 */
public final class StorageProvider implements Provider<Object> {
    public final CoreModule module;
    public final int id;

    public StorageProvider(CoreModule module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        return PreferenceManager.getDefaultSharedPreferences(module.getApplication());
    }
}
