/*
 * Exposes a zero int constant, assigned in its static initializer.
 */
package app.defaults;

import strings.StringDecoder;

public final class Defaults {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        StringDecoder.decode(-2016460055964623L);
    }
}
