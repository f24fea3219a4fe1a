package com.quadatro.orgovik.features.auth;

import com.quadatro.core.data.db.AppDatabase;

import functional.ValueConsumer;

/**
 * Stateless shared instance. Any value passed in must be an AppDatabase, or the cast throws.
 */
public final class LoginDatabaseCloser implements ValueConsumer {
    public static final LoginDatabaseCloser INSTANCE = new LoginDatabaseCloser();

    @Override // functional.ValueConsumer
    public final void accept(Object obj) {
        int i = LoginActivity.Companion.getDEFAULT_FLAG();
        ((AppDatabase) obj).c();
    }

}
