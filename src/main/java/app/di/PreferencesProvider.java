/*
 * Supplies the SharedPreferences held by a ChangesHistoryDatabase component to injection sites. A
 * null from the component throws a NullPointerException with a decoded message.
 */
package app.di;

import android.content.SharedPreferences;

import app.data.requests.ChangesHistoryDatabase;
import javax.inject.Provider;
import strings.StringDecoder;

import java.util.Objects;

public class PreferencesProvider implements Provider<SharedPreferences> {
    public final ChangesHistoryDatabase component;

    public PreferencesProvider(ChangesHistoryDatabase component) {
        this.component = component;
    }

    @Override
    public SharedPreferences get() {
        return Objects.requireNonNull(
                component.getSharedPreferences(),
                StringDecoder.decode(-2126879370177487L)
        );
    }
}
