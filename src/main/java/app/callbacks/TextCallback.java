/*
 * Extends the result callback with a third path that carries warning text.
 */
package app.callbacks;

public interface TextCallback extends ResultCallback {
    void onWarning(String body);
}
