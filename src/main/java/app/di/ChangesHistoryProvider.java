/*
 * Hands the ChangesHistoryTrackerRepository from a ChangesHistoryDatabase component to injection
 * sites. Each get call asks the component again, and a null answer throws a NullPointerException
 * with a decoded message.
 */
package app.di;

import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import app.data.requests.ChangesHistoryDatabase;
import javax.inject.Provider;
import strings.StringDecoder;

import java.util.Objects;

public class ChangesHistoryProvider implements Provider<ChangesHistoryTrackerRepository> {
    public final ChangesHistoryDatabase component;

    public ChangesHistoryProvider(ChangesHistoryDatabase component) {
        this.component = component;
    }

    @Override
    public ChangesHistoryTrackerRepository get() {
        return Objects.requireNonNull(
                component.getChangesHistoryTrackerRepository(),
                StringDecoder.decode(-2130061940943823L)
        );
    }
}
