/*
 * Supplies the AppDatabase held by a ChangesHistoryDatabase component. A null from the component
 * throws a NullPointerException with a decoded message instead of being passed on.
 */
package app.di;

import com.quadatro.core.data.db.AppDatabase;
import app.data.requests.ChangesHistoryDatabase;
import javax.inject.Provider;
import strings.StringDecoder;

import java.util.Objects;

public class DatabaseProvider implements Provider<AppDatabase> {
    public final ChangesHistoryDatabase component;

    public DatabaseProvider(ChangesHistoryDatabase component) {
        this.component = component;
    }

    @Override
    public AppDatabase get() {
        return Objects.requireNonNull(
                component.getAppDatabase(),
                StringDecoder.decode(-2127124183313359L)
        );
    }
}
