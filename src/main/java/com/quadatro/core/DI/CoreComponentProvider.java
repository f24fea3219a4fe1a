/*
 * Lets a holder hand out its ChangesHistoryDatabase component.
 */
package com.quadatro.core.DI;

import app.data.requests.ChangesHistoryDatabase;

public interface CoreComponentProvider {
    ChangesHistoryDatabase getComponent();
}
