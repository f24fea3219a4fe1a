/*
 * Adapts a ChangesHistoryDatabase component to the AppServiceLocator type by forwarding every
 * getter to the wrapped component. Each result passes through Objects.requireNonNull, so a
 * component that returns null fails at once with a NullPointerException carrying a decoded
 * message. The null never reaches callers.
 */
package com.quadatro.core.DI;

import android.app.Application;
import android.content.SharedPreferences;

import app.data.requests.AppServiceLocator;
import app.data.requests.ChangesHistoryDatabase;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.core.global.data.SyncStateRepository;
import com.quadatro.core.global.data.TaskUpdaterRepository;

import java.util.Objects;

import strings.StringDecoder;

public final class NonNullComponent extends AppServiceLocator {
    /**
     * The component every getter delegates to; it is set once in the constructor and never
     * replaced.
     */
    public final ChangesHistoryDatabase component;

    public NonNullComponent(ChangesHistoryDatabase component, NonNullComponentBuilder builder) {
        this.component = component;
    }

    @Override
    public Application getApplication() {
        // The message argument is evaluated before requireNonNull runs, so StringDecoder.decode
        // executes on every call, not only when the value is null. The same holds for each getter
        // below.
        return Objects.requireNonNull(
                component.getApplication(),
                StringDecoder.decode(-332510753385423L)
        );
    }

    @Override
    public ChangesHistoryTrackerRepository getChangesHistoryTrackerRepository() {
        return Objects.requireNonNull(
                component.getChangesHistoryTrackerRepository(),
                StringDecoder.decode(-333490005928911L)
        );
    }

    @Override
    public AppDatabase getAppDatabase() {
        return Objects.requireNonNull(
                component.getAppDatabase(),
                StringDecoder.decode(-332755566521295L)
        );
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return Objects.requireNonNull(
                component.getSharedPreferences(),
                StringDecoder.decode(-333245192793039L)
        );
    }

    @Override
    public OrganizerApi getAppRepository() {
        return Objects.requireNonNull(
                component.getAppRepository(),
                StringDecoder.decode(-333000379657167L)
        );
    }

    @Override
    public SyncStateRepository getSyncStateRepository() {
        return Objects.requireNonNull(
                component.getSyncStateRepository(),
                StringDecoder.decode(-333734819064783L)
        );
    }

    @Override
    public TaskUpdaterRepository getTaskUpdaterRepository() {
        return Objects.requireNonNull(
                component.getTaskUpdaterRepository(),
                StringDecoder.decode(-333979632200655L)
        );
    }
}
