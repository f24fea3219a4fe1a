/*
 * Supplies the OrganizerApi that the component returns from getAppRepository. Injection sites get
 * a non-null value, and a null answer throws a NullPointerException with a decoded message.
 */
package app.di;

import com.quadatro.core.data.OrganizerApi;
import app.data.requests.ChangesHistoryDatabase;
import javax.inject.Provider;
import strings.StringDecoder;

import java.util.Objects;

public class CoreDataProvider implements Provider<OrganizerApi> {
    public final ChangesHistoryDatabase component;

    public CoreDataProvider(ChangesHistoryDatabase component) {
        this.component = component;
    }

    @Override
    public OrganizerApi get() {
        return Objects.requireNonNull(
                component.getAppRepository(),
                StringDecoder.decode(-2114638713383887L)
        );
    }
}
