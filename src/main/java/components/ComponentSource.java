package components;

import providers.ValueProvider;

/**
 * The providers a component holds, by class. One with no providers for a class answers null (the
 * menu DAO holds none).
 */
public interface ComponentSource {
    default ValueProvider getProvider(Class cls) {
        return null;
    }

    default ValueProvider getSetProvider(Class cls) {
        return null;
    }
}
