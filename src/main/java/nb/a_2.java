package nb;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token under the short name the converters extend: a subclass such as
 * {@code class UserRoleType : nb.a_2<UserRole>()} carries its type argument at runtime.
 */
public class a_2<T> extends TypeToken<T> {
    protected a_2() {
        super();
    }
}
