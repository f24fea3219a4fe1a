/*
 * Lets a holder hand out its AppServiceLocator, the type NonNullComponent extends.
 */
package com.quadatro.core.DI;

import app.data.requests.AppServiceLocator;

public interface ScopedComponentProvider {
    AppServiceLocator getScopedComponent();
}
