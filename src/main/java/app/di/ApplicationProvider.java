/*
 * Hands the Application held by a ChangesHistoryDatabase component to injection sites. It fails at
 * once with a NullPointerException carrying a decoded message if the component returns null.
 */
package app.di;

import android.app.Application;

import app.data.requests.ChangesHistoryDatabase;
import javax.inject.Provider;
import strings.StringDecoder;

import java.util.Objects;

public class ApplicationProvider implements Provider<Application> {
    public final ChangesHistoryDatabase component;

    public ApplicationProvider(ChangesHistoryDatabase component) {
        this.component = component;
    }

    @Override
    public Application get() {
        return Objects.requireNonNull(
                component.getApplication(),
                StringDecoder.decode(-2125900117633999L)
        );
    }
}
