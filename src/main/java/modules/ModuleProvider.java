package modules;

import com.quadatro.core.DI.CoreModule;

import javax.inject.Provider;

/**
 * The core component's provider of the application context (CoreComponentImpl builds it with id 4):
 * the context is the module's application.
 */
public final class ModuleProvider implements Provider<Object> {
    public final CoreModule module;
    public final int id;

    public ModuleProvider(CoreModule module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        return module.getApplication();
    }
}
