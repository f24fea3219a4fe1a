package services;

import java.util.Set;

/** Looks a service up by its class: one value, or the set bound to that class. */
public interface ServiceRegistry {
    Object getByClass(Class cls);

    Set getSetByClass(Class cls);
}
