/*
 * RxJava consumer that wipes every table of the app's Room database when a stream emits that
 * database.
 */
package com.quadatro.orgovik.features.auth;

import com.quadatro.core.data.db.AppDatabase;

import io.reactivex.functions.Consumer;

public final class LoginDatabaseCloser implements Consumer<Object> {
    public static final LoginDatabaseCloser INSTANCE = new LoginDatabaseCloser();

    /**
     * The emitted item must be an AppDatabase or the cast throws, and Room rejects clearAllTables
     * when it is called on the main thread.
     */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = LoginActivity.Companion.getDEFAULT_FLAG();
        ((AppDatabase) obj).clearAllTables();
    }

}
