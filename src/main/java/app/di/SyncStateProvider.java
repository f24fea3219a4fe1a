/*
 * Supplies the SyncStateRepository that a ChangesHistoryDatabase component exposes. The value is
 * fetched on every get call, and null throws a NullPointerException carrying a decoded message.
 */
package app.di;

import com.quadatro.core.global.data.SyncStateRepository;
import app.data.requests.ChangesHistoryDatabase;
import javax.inject.Provider;
import strings.StringDecoder;

import java.util.Objects;

public class SyncStateProvider implements Provider<SyncStateRepository> {
    public final ChangesHistoryDatabase component;

    public SyncStateProvider(ChangesHistoryDatabase component) {
        this.component = component;
    }

    @Override
    public SyncStateRepository get() {
        return Objects.requireNonNull(
                component.getSyncStateRepository(),
                StringDecoder.decode(-2127613809585103L)
        );
    }
}
