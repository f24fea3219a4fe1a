/*
 * Supplies the TaskUpdaterRepository that a ChangesHistoryDatabase component exposes. The value is
 * fetched again on every get call, and null throws a NullPointerException carrying a decoded
 * message.
 */
package app.di;

import com.quadatro.core.global.data.TaskUpdaterRepository;
import app.data.requests.ChangesHistoryDatabase;
import javax.inject.Provider;
import strings.StringDecoder;

import java.util.Objects;

public class TaskUpdaterProvider implements Provider<TaskUpdaterRepository> {
    public final ChangesHistoryDatabase component;

    public TaskUpdaterProvider(ChangesHistoryDatabase component) {
        this.component = component;
    }

    @Override
    public TaskUpdaterRepository get() {
        return Objects.requireNonNull(
                component.getTaskUpdaterRepository(),
                StringDecoder.decode(-2130306754079695L)
        );
    }
}
